/*
 * Checks three of the mod's hook rules by calling them directly rather than through screens and
 * ticks: which buttons are blocked on which screen, how often forced-off settings are saved, and
 * where options buttons are placed. Tweaks are static state shared with every other test through
 * Game, so each test starts and ends with all tweaks on and switches one off only to show that its
 * rule then stops.
 */
package com.obrelia.lasttweaks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules in LastTweaksHooks that the jobs rest on. */
public class HooksTest {
    private static final int FOV = GameSettings.Options.FOV.func_74381_c();
    private final GameSettings settings = Game.MC.field_71474_y;

    /**
     * Runs both before and after each test, so a tweak a test turns off cannot leak into later
     * tests.
     */
    @Before
    @After
    public void tweaksOn() {
        Game.allTweaksOn();
    }

    @Test
    public void blocksButtonsOnlyOnTheirScreen() {
        GuiButton snooper = new GuiButton(104, 0, 0, "");
        GuiButton realms = new GuiButton(14, 0, 0, "");
        GuiButton invertMouse = new GuiButton(GameSettings.Options.INVERT_MOUSE.func_74381_c(), 0, 0, "");
        // Id 99 matches none of the other ids here, so this button can only be recognised by its
        // REALMS_NOTIFICATIONS option.
        GuiButton realmsNotifications = new GuiOptionButton(99, 0, 0, GameSettings.Options.REALMS_NOTIFICATIONS, "");
        GuiScreen options = new GuiOptions(null, settings);
        GuiScreen controls = new GuiControls(null, settings);
        GuiScreen mainMenu = new GuiMainMenu();

        assertTrue(LastTweaksHooks.shouldBlockButton(options, snooper));
        assertTrue(LastTweaksHooks.shouldBlockButton(options, realmsNotifications));
        assertTrue(LastTweaksHooks.shouldBlockButton(controls, invertMouse));
        assertTrue(LastTweaksHooks.shouldBlockButton(mainMenu, realms));
        // Each button is blocked only on its own screen: Realms (14) on the main menu but not on
        // options, and snooper (104) not on controls.
        assertFalse(LastTweaksHooks.shouldBlockButton(options, realms));
        assertFalse(LastTweaksHooks.shouldBlockButton(controls, snooper));
        assertFalse(LastTweaksHooks.shouldBlockButton(mainMenu, invertMouse));
        for (GuiButton button : Arrays.asList(snooper, realms, invertMouse, realmsNotifications)) {
            assertFalse(LastTweaksHooks.shouldBlockButton(new GuiScreen(), button));
        }
        TweakManager.setEnabled(TweakSetting.NO_SNOOPER, false);
        assertFalse(LastTweaksHooks.shouldBlockButton(options, snooper));
    }

    @Test
    public void savesOptionsAtMostOncePerSecondUnlessForced() throws Exception {
        File options = new File(Game.DIR, "options.txt");
        // The file is deleted first so that a save shows up as the file reappearing; this delete's
        // result is not checked because the file may already be absent.
        options.delete();
        invertMouseOnWithTweakOff();
        LastTweaksHooks.forceDisabledGameSettings(true);
        assertTrue(options.delete());

        // An unforced call made straight after a save still clears the setting in memory but
        // writes nothing, because the last save was under a second ago.
        invertMouseOnWithTweakOff();
        LastTweaksHooks.forceDisabledGameSettings(false);
        assertFalse(settings.field_74338_d);
        assertFalse(options.exists());
        // The skipped save is made on a later call, over a second on, with nothing left to clear.
        Thread.sleep(1100);
        LastTweaksHooks.forceDisabledGameSettings(false);
        assertTrue(Files.readAllLines(options.toPath()).contains("invertYMouse:false"));

        invertMouseOnWithTweakOff();
        // A forced call writes at once, even right after a save.
        LastTweaksHooks.forceDisabledGameSettings(true);
        assertTrue(options.exists());
    }

    @Test
    public void rearrangesOptionsAsInTheWorkedExamples() {
        GuiScreen screen = new GuiScreen();
        screen.field_146294_l = 480;
        screen.field_146295_m = 270;
        // At 480x270 the centre is 240: the left column starts at 240 - 155 = 85 and the right at
        // 85 + 151 + 8 = 244, so two 151-wide columns and their gap fill 310. Id 108 is cut to 131
        // so that 109, 20 wide, fits right after it at 244 + 131 = 375. Rows run 33, 81, 105, 129,
        // with one row left empty after the first, and Done (200) goes to 240 - 100 = 140, 270 -
        // 28 = 242.
        List<GuiButton> buttons = buttons(FOV, 108, 109, 106, 100, 101, 105, 200);
        LastTweaksHooks.rearrangeOptions(screen, buttons);
        Game.assertPlace(buttons.get(0), 85, 33, 151);
        Game.assertPlace(buttons.get(1), 244, 33, 131);
        Game.assertPlace(buttons.get(2), 375, 33, 20);
        Game.assertPlace(buttons.get(3), 85, 81, 151);
        Game.assertPlace(buttons.get(4), 244, 81, 151);
        Game.assertPlace(buttons.get(5), 85, 105, 151);
        Game.assertPlace(buttons.get(6), 85, 129, 310);
        Game.assertPlace(buttons.get(7), 140, 242, 200);

        // The 131-plus-20 pair on its own starts in the left column: 85, then 85 + 131 = 216.
        buttons = buttons(108, 109);
        LastTweaksHooks.rearrangeOptions(screen, buttons);
        Game.assertPlace(buttons.get(0), 85, 33, 131);
        Game.assertPlace(buttons.get(1), 216, 33, 20);

        // With the tweak off, each button keeps the 1, 2, 3 it was built with.
        TweakManager.setEnabled(TweakSetting.REARRANGE_OPTIONS, false);
        buttons = buttons(FOV, 106, 200);
        LastTweaksHooks.rearrangeOptions(screen, buttons);
        for (GuiButton button : buttons) {
            Game.assertPlace(button, 1, 2, 3);
        }
    }

    /**
     * Invert mouse is set while its tweak is off, so the value sticks; the tweak then goes back on
     * without clearing it, which leaves the next forceDisabledGameSettings call something to clear
     * and save.
     */
    private void invertMouseOnWithTweakOff() {
        TweakManager.setEnabled(TweakSetting.NO_INVERT_MOUSE, false);
        settings.field_74338_d = true;
        TweakManager.setEnabled(TweakSetting.NO_INVERT_MOUSE, true);
    }

    /**
     * Every button starts at x 1, y 2, width 3, so any changed value shows that the hook moved it.
     */
    private static List<GuiButton> buttons(int... ids) {
        List<GuiButton> buttons = new ArrayList<GuiButton>();
        for (int id : ids) {
            buttons.add(new GuiButton(id, 1, 2, 3, 20, ""));
        }
        return buttons;
    }
}
