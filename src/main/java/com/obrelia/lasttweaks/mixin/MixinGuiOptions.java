/*
 * Edits the options screen's buttons after initGui, and checks each press at the head of
 * actionPerformed through LastTweaksHooks.shouldBlockButton, cancelling vanilla handling for
 * blocked buttons.
 */
package com.obrelia.lasttweaks.mixin;

import com.obrelia.lasttweaks.LastTweaksHooks;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiOptions.class)
public abstract class MixinGuiOptions extends GuiScreen {
    @Inject(method = "initGui", at = @At("RETURN"))
    private void lastTweaks$removeAndRearrangeButtons(CallbackInfo ci) {
        LastTweaksHooks.removeOptionsButtons(this.field_146292_n);
        // Called after removeOptionsButtons, so rearrangeOptions works on the list as that call
        // left it.
        LastTweaksHooks.rearrangeOptions(this, this.field_146292_n);
    }

    @Inject(method = "actionPerformed", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockRemovedButtons(GuiButton button, CallbackInfo ci) {
        if (LastTweaksHooks.shouldBlockButton(this, button)) {
            ci.cancel();
        }
    }
}
