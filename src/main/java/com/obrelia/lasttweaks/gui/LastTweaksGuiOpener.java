package com.obrelia.lasttweaks.gui;

import com.obrelia.lasttweaks.gui.screen.LastTweaksGuiScreen;

import net.minecraft.client.Minecraft;

/**
 * Queues a request to open the LastTweaks screen; the screen is opened at the
 * end of the next client tick instead of immediately.
 */
public class LastTweaksGuiOpener {
    /**
     * Set by openLastTweaksGui and consumed by openPendingGui; repeated requests before the next
     * tick still open only one screen.
     */
    private static boolean openLastTweaksGui;

    public static void openLastTweaksGui() {
        openLastTweaksGui = true;
    }

    public static void openPendingGui() {
        if (!openLastTweaksGui) {
            return;
        }

        // Cleared before opening so this per-tick check opens the screen once per request.
        openLastTweaksGui = false;
        Minecraft.func_71410_x().func_147108_a(new LastTweaksGuiScreen());
    }
}
