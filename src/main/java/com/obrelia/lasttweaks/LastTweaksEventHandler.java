/*
 * Forge event listener that keeps the enabled tweaks in force while the client runs. At the end of
 * each tick it reapplies the settings tweaks without forcing an options save. It cancels the
 * opening of stream and snooper screens. After the controls, options or main menu screen builds
 * its buttons, it removes unwanted ones and relays the options screen. Clicks that LastTweaksHooks
 * still marks as blocked are cancelled.
 */
package com.obrelia.lasttweaks;

import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiSnooper;
import net.minecraft.client.gui.stream.GuiStreamOptions;
import net.minecraft.client.gui.stream.GuiStreamUnavailable;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class LastTweaksEventHandler {
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the tweaks run once per tick rather than twice; false
        // lets the options save be throttled.
        if (event.phase == TickEvent.Phase.END) {
            LastTweaksHooks.applyClientTweaks(false);
        }
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        if (TweakManager.isEnabled(TweakSetting.NO_TWITCH)
                && (event.gui instanceof GuiStreamOptions || event.gui instanceof GuiStreamUnavailable)) {
            event.setCanceled(true);
        }

        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)
                && event.gui instanceof GuiSnooper) {
            event.setCanceled(true);
        }

        // The controls screen is not cancelled; instead the stream key bindings are stripped from
        // the settings before it is shown.
        if (TweakManager.isEnabled(TweakSetting.NO_TWITCH) && event.gui instanceof GuiControls) {
            LastTweaksHooks.removeStreamKeybinds();
        }
    }

    @SubscribeEvent
    public void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.gui instanceof GuiControls) {
            LastTweaksHooks.removeControlsButtons(event.buttonList);
        } else if (event.gui instanceof GuiOptions) {
            // Removal must come before rearrangeOptions, which lays out only the buttons still in
            // the list, so removed buttons leave no gaps in the grid.
            LastTweaksHooks.removeOptionsButtons(event.buttonList);
            LastTweaksHooks.rearrangeOptions(event.gui, event.buttonList);
        } else if (event.gui instanceof GuiMainMenu) {
            LastTweaksHooks.removeMainMenuButtons(event.buttonList, event.gui.field_146294_l);
        }
    }

    @SubscribeEvent
    public void onActionPerformed(GuiScreenEvent.ActionPerformedEvent.Pre event) {
        // Uses the same predicates as the removal step, so a matching button that still receives a
        // click has its action cancelled.
        if (LastTweaksHooks.shouldBlockButton(event.gui, event.button)) {
            event.setCanceled(true);
        }
    }
}
