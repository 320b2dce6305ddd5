/*
 * Runs each job of the mod end to end in the one game that Game starts, driving it with input
 * lines, ticks and screen changes. Tweaks live in TweakManager as global state, and the settings
 * file, options file and GameSettings are shared as well, so tests rewrite them freely. Each test
 * starts with every tweak on and turns one off only to show that its rule stops. Afterwards every
 * tweak goes back on and one tick runs, so a setting a test left on under a forced-off tweak is
 * cleared before the next test.
 */
package com.obrelia.lasttweaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obrelia.lasttweaks.gui.screen.LastTweaksGuiScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSnooper;
import net.minecraft.client.gui.stream.GuiStreamOptions;
import net.minecraft.client.gui.stream.GuiStreamUnavailable;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.stream.NullStream;
import net.minecraft.profiler.PlayerUsageSnooper;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** One test a job of the mod, through the game started with it (Game). */
public class JobsTest {
    private final GameSettings settings = Game.MC.field_71474_y;

    @Before
    public void tweaksOn() {
        Game.allTweaksOn();
    }

    @After
    public void tweaksOnAndTick() {
        Game.allTweaksOn();
        Game.MC.func_71407_l();
    }

    @Test
    public void job1LoadsAtStartOnce() throws Exception {
        // The config started as two lines and was rewritten during startup to seven lines; it kept
        // the tweak the file turned off and added noTwitch=true.
        assertEquals(7, Game.CONFIG_AT_START.size());
        assertTrue(Game.CONFIG_AT_START.contains("rearrangeOptions=false"));
        assertTrue(Game.CONFIG_AT_START.contains("noTwitch=true"));
        // Applied at once: the stream key bindings were gone before the first tick.
        assertEquals(4, Game.KEY_BINDINGS_AT_START);

        // A second init or initTweak, from another instance, does not run the mod again.
        Game.config().delete();
        // With the file deleted, either call would write it again if the mod ran a second time, so
        // its absence afterwards shows that both calls were ignored.
        new LastTweaks().initTweak();
        new LastTweaks().init(null);
        assertFalse(Game.config().exists());
    }

    @Test
    public void job2CommandOpensSettingsAtEndOfTick() throws IOException {
        // Main.input only handles the command; the screen stays the main menu until the tick ends.
        Main.input(Game.MC, "/lasttweaks");
        assertTrue(Game.MC.field_71462_r instanceof GuiMainMenu);
        Game.MC.func_71407_l();
        assertTrue(Game.MC.field_71462_r instanceof LastTweaksGuiScreen);
    }

    @Test
    public void job3SettingsScreenTogglesSavesAndApplies() throws IOException {
        Game.input("/lasttweaks");
        // At the game's 427 width the settings screen has two columns, so the first two toggles
        // share a row.
        GuiButton invertMouse = Game.button(5000);
        assertEquals(invertMouse.field_146129_i, Game.button(5001).field_146129_i);

        // A click toggles the tweak, relabels its button and saves the file at once, before the
        // screen closes.
        Game.input("click 5000");
        assertFalse(TweakManager.isEnabled(TweakSetting.NO_INVERT_MOUSE));
        assertTrue(invertMouse.field_146126_j.endsWith("OFF"));
        assertTrue(config().contains("noInvertMouse=false"));

        settings.func_74306_a(GameSettings.Options.INVERT_MOUSE, 1);
        assertTrue(settings.field_74338_d);
        // No tick follows this click, so the assert shows that turning the tweak on clears the
        // setting straight away rather than on the next tick.
        Main.input(Game.MC, "click 5000");
        assertFalse(settings.field_74338_d);

        // This change is made outside the screen, yet the save on Escape still picks it up, so
        // closing writes the current values and not only what was clicked.
        TweakManager.setEnabled(TweakSetting.NO_REALMS, false);
        Game.input("esc");
        assertTrue(config().contains("noRealms=false"));
        Game.input("/lasttweaks");
        // Done (0) returns to the main menu the command was typed over.
        Game.input("click 0");
        assertTrue(Game.MC.field_71462_r instanceof GuiMainMenu);
    }

    @Test
    public void job4SettingsFileRules() throws IOException {
        // Each line tests one rule. A commented line, a blank line, a line without an equals sign,
        // an empty key, an unknown key and a value that is neither true nor false are all skipped.
        // FALSE counts regardless of case, spaces around key and value are trimmed, and True turns
        // on a tweak that was off.
        Files.write(Game.config().toPath(), Arrays.asList("# noInvertMouse=false", "", "noTwitch", "=false",
                "unknown=false", "noSnooper=maybe", "noRealms=FALSE", " noTouchscreenMode = false ",
                "noSuperSecretSettings=True"));
        TweakManager.setEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS, false);
        Settings.getInstance().loadConfigFile();
        assertFalse(TweakManager.isEnabled(TweakSetting.NO_REALMS));
        assertFalse(TweakManager.isEnabled(TweakSetting.NO_TOUCHSCREEN_MODE));
        for (TweakSetting kept : new TweakSetting[] {TweakSetting.NO_INVERT_MOUSE, TweakSetting.NO_TWITCH,
                TweakSetting.NO_SNOOPER, TweakSetting.NO_SUPER_SECRET_SETTINGS, TweakSetting.REARRANGE_OPTIONS}) {
            assertTrue(kept.name(), TweakManager.isEnabled(kept));
        }

        // Saving writes seven lines again, whatever the file held before.
        Settings.getInstance().saveConfigFile();
        assertEquals(7, Files.readAllLines(Game.config().toPath()).size());
        // Only the first ensureLoaded counts: the file stays in the game directory.
        Settings.getInstance().ensureLoaded(Files.createTempDirectory("other").toFile());
        assertEquals(Game.config(), Settings.getInstance().configFile());
    }

    @Test
    public void job5NoInvertMouse() throws IOException {
        // Invert mouse sits on the Controls screen, so that is the screen its button must be gone
        // from.
        assertForcedOff(TweakSetting.NO_INVERT_MOUSE, GameSettings.Options.INVERT_MOUSE, new GuiControls(null, settings));
    }

    @Test
    public void job6NoTouchscreenMode() throws IOException {
        assertForcedOff(TweakSetting.NO_TOUCHSCREEN_MODE, GameSettings.Options.TOUCHSCREEN, new GuiControls(null, settings));
    }

    @Test
    public void job7NoRealms() throws IOException {
        // A null screen with no world opens a new main menu, built here with the Realms tweak on.
        Game.MC.func_147108_a(null);
        assertNull(Game.button(14));
        // With Realms hidden, Mods takes the full 200 width centred at 427 / 2 - 100 = 113; with
        // the tweak off it keeps the 98 the menu gives it.
        assertEquals(200, Game.button(6).field_146120_f);
        assertEquals(427 / 2 - 100, Game.button(6).field_146128_h);
        TweakManager.setEnabled(TweakSetting.NO_REALMS, false);
        Game.MC.func_147108_a(null);
        assertNotNull(Game.button(14));
        assertEquals(98, Game.button(6).field_146120_f);

        TweakManager.setEnabled(TweakSetting.NO_REALMS, true);
        assertForcedOff(TweakSetting.NO_REALMS, GameSettings.Options.REALMS_NOTIFICATIONS, new GuiOptions(null, settings));
    }

    @Test
    public void job8NoSnooper() {
        turnOnWithTweakOff(TweakSetting.NO_SNOOPER, GameSettings.Options.SNOOPER_ENABLED);
        // The client and a new server both report snooping as disabled, even though the option was
        // switched on.
        assertFalse(Game.MC.func_70002_Q());
        MinecraftServer server = new MinecraftServer();
        assertFalse(server.func_70002_Q());
        // A server tick must not start the server's snooper, and the client tick below must leave
        // the option off.
        server.func_71217_p();
        PlayerUsageSnooper snooper = server.func_80003_ah();
        assertFalse(snooper.func_76468_d());
        Game.MC.func_71407_l();
        assertFalse(settings.field_74355_t);

        // The snooper button is gone, and opening the Snooper screen directly lands on the options
        // screen instead.
        Game.MC.func_147108_a(new GuiOptions(null, settings));
        assertNull(Game.button(104));
        Game.MC.func_147108_a(new GuiSnooper(null, settings));
        assertTrue(Game.MC.field_71462_r instanceof GuiOptions);

        // It did not start and collected nothing; with the tweak off it does.
        TweakManager.setEnabled(TweakSetting.NO_SNOOPER, false);
        // Turning the tweak off does not start the snooper by itself: it stays stopped and empty
        // until the next server tick, which fills in singleplayer.
        assertFalse(snooper.func_76468_d());
        assertTrue(snooper.func_76465_c().isEmpty());
        server.func_71217_p();
        assertEquals("true", snooper.func_76465_c().get("singleplayer"));
    }

    @Test
    public void job9NoTwitch() {
        // Startup builds a plain IStream, so finding a NullStream shows that the mod replaced it.
        assertTrue(Game.MC.func_152346_Z() instanceof NullStream);
        Game.MC.func_147108_a(new GuiOptions(null, settings));
        // Button 107 is gone, and both stream screens open the options screen instead.
        assertNull(Game.button(107));
        Game.MC.func_147108_a(new GuiStreamOptions(null, settings));
        Game.MC.func_147108_a(new GuiStreamUnavailable(null));
        assertTrue(Game.MC.field_71462_r instanceof GuiOptions);

        Game.MC.func_147108_a(new GuiControls(null, settings));
        // Stream key bindings are taken out of the list and unbound (-1), and their category is
        // dropped while the other categories remain.
        for (KeyBinding keyBinding : settings.field_74324_K) {
            assertFalse(keyBinding.func_151464_g().startsWith("key.stream"));
        }
        for (KeyBinding keyBinding : Arrays.asList(settings.field_152396_an, settings.field_152397_ao,
                settings.field_152398_ap, settings.field_152399_aq)) {
            assertEquals(-1, keyBinding.func_151463_i());
        }
        assertFalse(KeyBinding.func_151467_c().contains("key.categories.stream"));
        assertTrue(KeyBinding.func_151467_c().contains("key.categories.movement"));

        TweakManager.setEnabled(TweakSetting.NO_TWITCH, false);
        Game.MC.func_147108_a(new GuiStreamUnavailable(null));
        assertTrue(Game.MC.field_71462_r instanceof GuiStreamUnavailable);
    }

    @Test
    public void job10NoSuperSecretSettings() {
        EntityRenderer renderer = Game.MC.field_71460_t;
        // Cycling with the tweak off loads a shader, which gives the tick below something to
        // clear.
        TweakManager.setEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS, false);
        renderer.func_147705_c();
        TweakManager.setEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS, true);
        Game.MC.func_71407_l();
        assertFalse("cleared on tick", shaderLoaded(renderer));

        renderer.func_147705_c();
        // With the tweak on, cycling, loading a listed shader and a resource reload each leave no
        // shader loaded.
        assertFalse("cycling", shaderLoaded(renderer));
        renderer.func_175069_a(new ResourceLocation("shaders/post/fxaa.json"));
        assertFalse("listed", shaderLoaded(renderer));

        TweakManager.setEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS, false);
        renderer.func_147705_c();
        TweakManager.setEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS, true);
        renderer.func_110549_a(null);
        assertFalse("reload", shaderLoaded(renderer));

        // A shader from another namespace or an unlisted path does load, but while the tweak is on
        // the renderer's two shader queries still answer false and null; only shaderLoaded sees
        // it.
        renderer.func_175069_a(new ResourceLocation("othermod:shaders/post/notch.json"));
        assertFalse(renderer.func_147702_a());
        assertNull(renderer.func_147706_e());
        assertTrue("other namespace", shaderLoaded(renderer));
        renderer.func_175069_a(new ResourceLocation("shaders/post/unlisted.json"));
        assertTrue("unlisted", shaderLoaded(renderer));

        Game.MC.func_147108_a(new GuiOptions(null, settings));
        assertNull(Game.button(8675309));
    }

    @Test
    public void job11RearrangeOptions() throws IOException {
        // Escape and then a click on Options (0) reach a fresh options screen from whatever screen
        // the previous test left open.
        Game.input("esc");
        Game.input("click 0");
        // At 427x240 the centre is 213: the left column starts at 213 - 155 = 58 and the right at
        // 58 + 151 + 8 = 217, full rows are 310 wide, and Done goes to 213 - 100 = 113, 240 - 28 =
        // 212.
        Game.assertPlace(Game.button(1), 58, 30, 310);
        Game.assertPlace(Game.button(106), 58, 78, 151);
        Game.assertPlace(Game.button(100), 217, 78, 151);
        Game.assertPlace(Game.button(110), 217, 126, 151);
        Game.assertPlace(Game.button(105), 58, 150, 310);
        Game.assertPlace(Game.button(200), 113, 212, 200);

        TweakManager.setEnabled(TweakSetting.REARRANGE_OPTIONS, false);
        Game.input("esc");
        Game.input("click 0");
        // With the tweak off, the options screen keeps its own 150-wide layout.
        Game.assertPlace(Game.button(1), 58, 28, 150);
        Game.assertPlace(Game.button(105), 58, 178, 150);
    }

    /** Forced off on load, set, save and tick; its button gone and a click on it doing nothing. */
    private void assertForcedOff(TweakSetting tweak, GameSettings.Options option, GuiScreen screen) throws IOException {
        // The options file is written with the option on and then reloaded, and the load must
        // leave it off; a single toggle must not turn it on either.
        Game.writeOptions();
        settings.func_74300_a();
        assertFalse("load", settings.func_74308_b(option));
        settings.func_74306_a(option, 1);
        assertFalse("set", settings.func_74308_b(option));
        // The option is turned on under the tweak-off state, so that the save, and the tick after
        // it, each have a live value to clear.
        turnOnWithTweakOff(tweak, option);
        settings.func_74303_b();
        assertFalse("save", settings.func_74308_b(option));
        turnOnWithTweakOff(tweak, option);
        Game.MC.func_71407_l();
        assertFalse("tick", settings.func_74308_b(option));

        int id = option.func_74381_c();
        Game.MC.func_147108_a(screen);
        assertNull(Game.button(id));
        // The button is added after the screen was built, so a click can reach it even though the
        // mod removed the original; the click must change nothing.
        screen.field_146292_n.add(new GuiOptionButton(id, 0, 0, option, ""));
        Game.input("click " + id);
        assertFalse("click", settings.func_74308_b(option));

        TweakManager.setEnabled(tweak, false);
        // Shown again with the tweak off, the same click now turns the option on.
        Game.MC.func_147108_a(screen);
        Game.input("click " + id);
        assertTrue("tweak off", settings.func_74308_b(option));
    }

    /**
     * The option is toggled only when it is off, because a toggle on an on option would turn it
     * off; the tweak stays off meanwhile so that the toggle is not blocked.
     */
    private void turnOnWithTweakOff(TweakSetting tweak, GameSettings.Options option) {
        TweakManager.setEnabled(tweak, false);
        if (!settings.func_74308_b(option)) {
            settings.func_74306_a(option, 1);
        }
        TweakManager.setEnabled(tweak, true);
    }

    /**
     * While the tweak is on, the renderer reports no shader group even when one is loaded, so this
     * turns the tweak off briefly to look.
     */
    private static boolean shaderLoaded(EntityRenderer renderer) {
        TweakManager.setEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS, false);
        boolean loaded = renderer.func_147706_e() != null;
        TweakManager.setEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS, true);
        return loaded;
    }

    private static List<String> config() throws IOException {
        return Files.readAllLines(Game.config().toPath());
    }
}
