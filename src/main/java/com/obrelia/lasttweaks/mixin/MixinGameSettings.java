/*
 * Forces four boolean options to false whenever their tweaks are on: after construction, after
 * loadOptions, at the head of saveOptions, and when setOptionValue targets one of them.
 * Enforcement only ever writes false. Switching a tweak off therefore leaves its option false
 * until the player changes it.
 */
package com.obrelia.lasttweaks.mixin;

import com.obrelia.lasttweaks.Settings;
import com.obrelia.lasttweaks.TweakManager;
import com.obrelia.lasttweaks.TweakSetting;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameSettings.class)
public abstract class MixinGameSettings {
    /**
     * Option flags shadowed from GameSettings, paired in the hooks below with INVERT_MOUSE,
     * TOUCHSCREEN, REALMS_NOTIFICATIONS and SNOOPER_ENABLED, in that order.
     */
    @Shadow public boolean field_74338_d;
    @Shadow public boolean field_85185_A;
    @Shadow public boolean field_183509_X;
    @Shadow public boolean field_74355_t;

    // Make sure the tweak settings are loaded before the disabled options are
    // enforced on the freshly constructed GameSettings.
    @Inject(method = "<init>(Lnet/minecraft/client/Minecraft;Ljava/io/File;)V",
            at = @At("RETURN"))
    private void lastTweaks$afterConstruct(Minecraft minecraft, File optionsFile, CallbackInfo ci) {
        // Takes the game directory from the constructor's Minecraft argument, whereas the
        // loadOptions hook reads it from Minecraft.func_71410_x().
        Settings.getInstance().ensureLoaded(minecraft.field_71412_D);
        lastTweaks$enforceDisabledSettings();
    }

    @Inject(method = "loadOptions", at = @At("RETURN"))
    private void lastTweaks$afterLoadOptions(CallbackInfo ci) {
        Settings.getInstance().ensureLoaded(Minecraft.func_71410_x().field_71412_D);
        // Running after loadOptions overwrites any true value that loading has just set.
        lastTweaks$enforceDisabledSettings();
    }

    @Inject(method = "saveOptions", at = @At("HEAD"))
    private void lastTweaks$beforeSaveOptions(CallbackInfo ci) {
        // Runs at HEAD, so the values written out are already false for every enabled tweak.
        lastTweaks$enforceDisabledSettings();
    }

    @Inject(method = "setOptionValue", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockDisabledOptions(GameSettings.Options option, int value, CallbackInfo ci) {
        // Cancelling skips the vanilla change and sets the field false instead. The four options
        // are distinct, so at most one branch matches a call.
        if (option == GameSettings.Options.INVERT_MOUSE && TweakManager.isEnabled(TweakSetting.NO_INVERT_MOUSE)) {
            field_74338_d = false;
            ci.cancel();
        }

        if (option == GameSettings.Options.TOUCHSCREEN && TweakManager.isEnabled(TweakSetting.NO_TOUCHSCREEN_MODE)) {
            field_85185_A = false;
            ci.cancel();
        }

        if (option == GameSettings.Options.REALMS_NOTIFICATIONS && TweakManager.isEnabled(TweakSetting.NO_REALMS)) {
            field_183509_X = false;
            ci.cancel();
        }

        if (option == GameSettings.Options.SNOOPER_ENABLED && TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            field_74355_t = false;
            ci.cancel();
        }
    }

    private void lastTweaks$enforceDisabledSettings() {
        if (TweakManager.isEnabled(TweakSetting.NO_INVERT_MOUSE)) {
            field_74338_d = false;
        }

        if (TweakManager.isEnabled(TweakSetting.NO_TOUCHSCREEN_MODE)) {
            field_85185_A = false;
        }

        if (TweakManager.isEnabled(TweakSetting.NO_REALMS)) {
            field_183509_X = false;
        }

        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            field_74355_t = false;
        }
    }
}
