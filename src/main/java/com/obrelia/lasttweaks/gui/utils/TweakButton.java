/*
 * A fixed-width button whose label shows its setting's title and a green ON or red OFF read from
 * TweakManager. The label is stored rather than computed on each draw, so updateDisplayString must
 * run again after each toggle.
 */
package com.obrelia.lasttweaks.gui.utils;

import com.obrelia.lasttweaks.TweakManager;
import com.obrelia.lasttweaks.TweakSetting;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.EnumChatFormatting;

public class TweakButton extends GuiButton {
    /**
     * Shared with the screen's grid layout, which spaces its columns by this width.
     */
    public static final int WIDTH = 170;

    private final TweakSetting setting;

    public TweakButton(int buttonId, int x, int y, TweakSetting setting) {
        super(buttonId, x, y, WIDTH, 20, "");
        this.setting = setting;
        updateDisplayString();
    }

    public TweakSetting getSetting() {
        return setting;
    }

    public void updateDisplayString() {
        this.field_146126_j = setting.getTitle() + ": " + getStateText();
    }

    private String getStateText() {
        return TweakManager.isEnabled(setting)
                ? EnumChatFormatting.GREEN + "ON"
                : EnumChatFormatting.RED + "OFF";
    }
}
