/*
 * After the main menu's initGui runs, its button list and field_146294_l are handed to
 * LastTweaksHooks.removeMainMenuButtons. Presses rejected by LastTweaksHooks.shouldBlockButton are
 * cancelled at the head of actionPerformed. The vanilla action therefore never runs for them.
 */
package com.obrelia.lasttweaks.mixin;

import com.obrelia.lasttweaks.LastTweaksHooks;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiMainMenu.class)
public abstract class MixinGuiMainMenu extends GuiScreen {
    @Inject(method = "initGui", at = @At("RETURN"))
    private void lastTweaks$removeRealmsButton(CallbackInfo ci) {
        LastTweaksHooks.removeMainMenuButtons(this.field_146292_n, this.field_146294_l);
    }

    @Inject(method = "actionPerformed", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockRealmsButton(GuiButton button, CallbackInfo ci) {
        if (LastTweaksHooks.shouldBlockButton(this, button)) {
            ci.cancel();
        }
    }
}
