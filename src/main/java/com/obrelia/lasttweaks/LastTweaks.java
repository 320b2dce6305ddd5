/*
 * Client-only Forge mod entry point that starts the tweaks once, whether it is reached through
 * Forge initialization or through initTweak. runMod records the running instance and loads the
 * tweak settings from the config file, then writes that file back. It then applies the client
 * tweaks with a forced options save and registers the client command and the event handler that
 * keeps the tweaks applied.
 */
package com.obrelia.lasttweaks;

import com.obrelia.lasttweaks.command.LastTweaksCommand;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = LastTweaks.MODID, name = LastTweaks.NAME, version = LastTweaks.VERSION,
        acceptedMinecraftVersions = "[1.8.9]", clientSideOnly = true)
public class LastTweaks {
    public static final String MODID = "lasttweaks";
    public static final String NAME = "LastTweaks";
    public static final String VERSION = "1.0.0";

    /**
     * Static rather than per object, so a second LastTweaks whose runMod is called also returns
     * early, and commands and handlers are registered only once per process.
     */
    private static boolean loaded;
    private static LastTweaks instance;
    public Minecraft mc;
    public Settings settings;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        runMod();
    }

    public void initTweak() {
        runMod();
    }

    public void runMod() {
        if (loaded) {
            return;
        }

        // Set before any setup step, so a nested or repeated call during setup cannot register the
        // command or handler twice.
        loaded = true;
        instance = this;
        mc = Minecraft.func_71410_x();
        settings = Settings.getInstance();
        settings.init();
        LastTweaksHooks.applyClientTweaks(true);

        ClientCommandHandler.instance.func_71560_a(new LastTweaksCommand());
        MinecraftForge.EVENT_BUS.register(new LastTweaksEventHandler());
    }

    /**
     * Lazily creates an object if runMod has not run yet; that object has null mc and settings
     * until runMod runs on it, and a later runMod on another object replaces it.
     */
    public static LastTweaks getInstance() {
        if (instance == null) {
            instance = new LastTweaks();
        }
        return instance;
    }
}
