// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import net.minecraft.client.Minecraft;

/** The options that LastTweaks touches, kept in <game dir>/options.txt as key:value lines. */
public class GameSettings {
    public boolean field_74338_d;
    public boolean field_85185_A;
    public boolean field_183509_X = true;
    public boolean field_74355_t = true;
    public KeyBinding field_152396_an = new KeyBinding("key.streamStartStop", 64, "key.categories.stream");
    public KeyBinding field_152397_ao = new KeyBinding("key.streamPauseUnpause", 65, "key.categories.stream");
    public KeyBinding field_152398_ap = new KeyBinding("key.streamCommercial", 0, "key.categories.stream");
    public KeyBinding field_152399_aq = new KeyBinding("key.streamToggleMic", 0, "key.categories.stream");
    /**
     * Eight bindings only, while the game's array holds every key binding.
     */
    public KeyBinding[] field_74324_K = {
            new KeyBinding("key.forward", 17, "key.categories.movement"),
            new KeyBinding("key.jump", 57, "key.categories.movement"),
            new KeyBinding("key.inventory", 18, "key.categories.inventory"),
            new KeyBinding("key.chat", 20, "key.categories.multiplayer"),
            field_152396_an, field_152397_ao, field_152398_ap, field_152399_aq
    };
    private final File optionsFile;

    public GameSettings(Minecraft mc, File gameDir) {
        optionsFile = new File(gameDir, "options.txt");
        func_74300_a();
    }

    /** loadOptions */
    public void func_74300_a() {
        if (!optionsFile.exists()) {
            return;
        }
        // Reads only the four boolean keys as "true" or not, while the game's loadOptions also
        // reads every other setting and each key_ binding line.
        try (BufferedReader reader = new BufferedReader(new FileReader(optionsFile))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] pair = line.split(":", 2);
                for (Options option : Options.values()) {
                    if (pair.length == 2 && pair[0].equals(option.key)) {
                        set(option, "true".equals(pair[1]));
                    }
                }
            }
        } catch (IOException e) {
            System.out.println("Failed to load options: " + e);
        }
    }

    /** saveOptions */
    public void func_74303_b() {
        // Writes the four boolean keys and no key codes, unlike the game's saveOptions, so key
        // changes made through func_151462_b are not kept in options.txt here.
        try (PrintWriter writer = new PrintWriter(optionsFile)) {
            for (Options option : Options.values()) {
                if (option.key != null) {
                    writer.println(option.key + ":" + func_74308_b(option));
                }
            }
        } catch (IOException e) {
            System.out.println("Failed to save options: " + e);
        }
    }

    /** setOptionValue: a click on a boolean option flips it. */
    public void func_74306_a(Options option, int value) {
        set(option, !func_74308_b(option));
    }

    /** getOptionOrdinalValue */
    public boolean func_74308_b(Options option) {
        switch (option) {
            case INVERT_MOUSE: return field_74338_d;
            case TOUCHSCREEN: return field_85185_A;
            case SNOOPER_ENABLED: return field_74355_t;
            case REALMS_NOTIFICATIONS: return field_183509_X;
            default: return false;
        }
    }

    private void set(Options option, boolean value) {
        switch (option) {
            case INVERT_MOUSE: field_74338_d = value; break;
            case TOUCHSCREEN: field_85185_A = value; break;
            case SNOOPER_ENABLED: field_74355_t = value; break;
            case REALMS_NOTIFICATIONS: field_183509_X = value; break;
            default: break;
        }
    }

    /** getKeyBinding: the option button's label. */
    public String func_74297_c(Options option) {
        return option.title + ": " + (func_74308_b(option) ? "ON" : "OFF");
    }

    /**
     * Five options only, so ordinals, and with them the button ids from func_74381_c, differ from
     * the game's enum, where FOV is the third constant, not the second.
     */
    public enum Options {
        INVERT_MOUSE("Invert Mouse", "invertYMouse"),
        FOV("FOV", null),
        SNOOPER_ENABLED("Snooper", "snooperEnabled"),
        TOUCHSCREEN("Touchscreen Mode", "touchscreen"),
        REALMS_NOTIFICATIONS("Realms Notifications", "realmsNotifications");

        private final String title;
        private final String key;

        Options(String title, String key) {
            this.title = title;
            this.key = key;
        }

        /** returnEnumOrdinal: the option button's id. */
        public int func_74381_c() {
            return ordinal();
        }
    }
}
