/*
 * Builds the settings screen directly at chosen sizes, without opening it through the game, and
 * checks where its buttons land and that a disabled button does nothing.
 */
package com.obrelia.lasttweaks.gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrelia.lasttweaks.Game;
import com.obrelia.lasttweaks.TweakManager;
import com.obrelia.lasttweaks.TweakSetting;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;

import org.junit.Test;

/** The settings screen's layout by size, and its disabled buttons. */
public class LastTweaksGuiScreenTest {
    private final LastTweaksGuiScreen screen = new LastTweaksGuiScreen();

    @Test
    public void laysOutOneOrTwoCentredColumnsAndKeepsDoneOnScreen() {
        // At 355 wide there is one centred column, so both toggles sit at 355 / 2 - 85 = 92.
        screen.func_146280_a(Game.MC, 355, 240);
        assertEquals(355 / 2 - 85, button(5000).field_146128_h);
        assertEquals(355 / 2 - 85, button(5001).field_146128_h);

        // At 356 wide there are two columns, at 6 and 180, with the first two toggles on one row;
        // Done sits 8 below four 20-high rows that start at 30, giving 118.
        screen.func_146280_a(Game.MC, 356, 240);
        assertEquals(6, button(5000).field_146128_h);
        assertEquals(180, button(5001).field_146128_h);
        assertEquals(button(5000).field_146129_i, button(5001).field_146129_i);
        assertEquals(30 + 4 * 20 + 8, button(0).field_146129_i);

        // At 100 high that would put Done off the screen, so it is held at 100 - 28 = 72.
        screen.func_146280_a(Game.MC, 355, 100);
        assertEquals(100 - 28, button(0).field_146129_i);
    }

    @Test
    public void disabledButtonDoesNothing() throws IOException {
        screen.func_146280_a(Game.MC, 427, 240);
        TweakManager.setEnabled(TweakSetting.NO_TWITCH, true);
        GuiButton twitch = button(5001);
        twitch.field_146124_l = false;
        // The handler is called directly, skipping the button's own enabled check, so the screen's
        // handler must itself ignore a disabled button.
        screen.func_146284_a(twitch);
        assertTrue(TweakManager.isEnabled(TweakSetting.NO_TWITCH));
    }

    private GuiButton button(int id) {
        for (GuiButton button : screen.field_146292_n) {
            if (button.field_146127_k == id) {
                return button;
            }
        }
        throw new AssertionError("no button " + id);
    }
}
