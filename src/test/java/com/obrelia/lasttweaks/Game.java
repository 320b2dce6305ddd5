package com.obrelia.lasttweaks;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.main.Main;

/**
 * The stand-in game with the mod, started once per test JVM as the start starts it: a game
 * directory whose options.txt has every forced option on and whose config keeps one tweak off.
 */
public final class Game {
    public static final File DIR;
    public static final Minecraft MC;
    /** The config file and the number of key bindings right after startGame, before any tick. */
    public static final List<String> CONFIG_AT_START;
    public static final int KEY_BINDINGS_AT_START;

    static {
        try {
            DIR = Files.createTempDirectory("lasttweaks").toFile();
            writeOptions();
            new File(DIR, "config").mkdirs();
            Files.write(config().toPath(), Arrays.asList("# kept off", "rearrangeOptions=false"));
            MC = new Minecraft(DIR, 427, 240);
            MC.func_71384_a();
            CONFIG_AT_START = Files.readAllLines(config().toPath());
            KEY_BINDINGS_AT_START = MC.field_71474_y.field_74324_K.length;
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static File config() {
        return new File(DIR, "config/lasttweaks.cfg");
    }

    public static void writeOptions() throws IOException {
        Files.write(new File(DIR, "options.txt").toPath(), Arrays.asList(
                "invertYMouse:true", "touchscreen:true", "realmsNotifications:true", "snooperEnabled:true"));
    }

    public static void allTweaksOn() {
        for (TweakSetting setting : TweakSetting.all()) {
            TweakManager.setEnabled(setting, true);
        }
    }

    /** One line of the player's input, then the tick, as the start runs them. */
    public static void input(String line) throws IOException {
        Main.input(MC, line);
        MC.func_71407_l();
    }

    public static void assertPlace(GuiButton button, int x, int y, int width) {
        assertEquals("x of " + button.field_146127_k, x, button.field_146128_h);
        assertEquals("y of " + button.field_146127_k, y, button.field_146129_i);
        assertEquals("width of " + button.field_146127_k, width, button.field_146120_f);
    }

    public static GuiButton button(int id) {
        for (GuiButton button : MC.field_71462_r.field_146292_n) {
            if (button.field_146127_k == id) {
                return button;
            }
        }
        return null;
    }
}
