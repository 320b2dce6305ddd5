/*
 * After the controls screen builds its buttons, LastTweaksHooks removes some of them and removes
 * the stream keybinds. At the head of actionPerformed, a press is cancelled whenever
 * LastTweaksHooks.shouldBlockButton says so, before any vanilla handling. Extending GuiScreen
 * gives the hook access to field_146292_n.
 */
package com.obrelia.lasttweaks.mixin;

import com.obrelia.lasttweaks.LastTweaksHooks;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiControls.class)
public abstract class MixinGuiControls extends GuiScreen {
    @Inject(method = "initGui", at = @At("RETURN"))
    private void lastTweaks$removeDisabledOptionButtons(CallbackInfo ci) {
        LastTweaksHooks.removeControlsButtons(this.field_146292_n);
        LastTweaksHooks.removeStreamKeybinds();
    }

    @Inject(method = "actionPerformed", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockDisabledOptionButtons(GuiButton button, CallbackInfo ci) {
        if (LastTweaksHooks.shouldBlockButton(this, button)) {
            ci.cancel();
        }
    }
}
