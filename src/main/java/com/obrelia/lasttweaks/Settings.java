/*
 * Loads and saves the on/off state of every tweak as key=value lines in config/lasttweaks.cfg
 * under the game directory. The singleton loads only once: ensureLoaded remembers the directory,
 * resets all tweaks to their defaults, then applies the lines in the file. init also writes the
 * file back, so keys that are missing or unknown are replaced by a full list of current values.
 * Only lines with a known key and a true or false value change a tweak.
 */
package com.obrelia.lasttweaks;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.client.Minecraft;

public class Settings {
    private static final Settings INSTANCE = new Settings();

    private boolean loaded;
    private File minecraftDirectory;

    public static Settings getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        ensureLoaded(Minecraft.func_71410_x().field_71412_D);
        saveConfigFile();
    }

    /**
     * Defaults are restored before reading, so any setting absent from the file stays at its
     * default rather than at an earlier value.
     */
    public synchronized void ensureLoaded(File gameDirectory) {
        if (loaded) {
            return;
        }

        this.minecraftDirectory = gameDirectory;
        TweakManager.resetTweaks();
        loadConfigFile();
        loaded = true;
    }

    /**
     * Falls back to the client's directory when ensureLoaded has not recorded one.
     */
    public File configFile() {
        File directory = minecraftDirectory;
        if (directory == null) {
            directory = Minecraft.func_71410_x().field_71412_D;
        }
        return new File(new File(directory, "config"), "lasttweaks.cfg");
    }

    public void loadConfigFile() {
        File file = configFile();
        if (!file.exists()) {
            return;
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                readConfigLine(line);
            }
        } catch (IOException ignored) {
            // A read error part way through throws away the lines already applied and returns
            // every tweak to its default.
            TweakManager.resetTweaks();
        }
    }

    /**
     * Writes one line per setting in enum order; write errors are ignored and leave the in-memory
     * states unchanged.
     */
    public void saveConfigFile() {
        File file = configFile();
        File directory = file.getParentFile();
        if (directory != null && !directory.exists()) {
            directory.mkdirs();
        }

        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            for (TweakSetting setting : TweakSetting.all()) {
                writer.write(setting.getKey());
                writer.write('=');
                writer.write(Boolean.toString(TweakManager.isEnabled(setting)));
                writer.newLine();
            }
        } catch (IOException ignored) {
        }
    }

    private void readConfigLine(String line) {
        String trimmed = line.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
            return;
        }

        int split = trimmed.indexOf('=');
        // Skips lines with no '=' (index -1) or with an empty key (index 0).
        if (split <= 0) {
            return;
        }

        TweakSetting setting = TweakSetting.byKey(trimmed.substring(0, split).trim());
        String value = trimmed.substring(split + 1).trim();
        // Checks the value case-insensitively first because parseBoolean treats any other text as
        // false; for example, "yes" is ignored instead of turning the tweak off.
        if (setting != null && ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))) {
            TweakManager.setEnabled(setting, Boolean.parseBoolean(value));
        }
    }
}
