/*
 * Mixin hooks into the usage snooper so that, while the NO_SNOOPER tweak is enabled, snooping
 * cannot start, stats are not recorded and queries report an idle snooper with no data. Each
 * injection runs at the head of its target and checks the setting on every call rather than
 * caching it. Void targets are cancelled before their body runs, while targets with results get a
 * replacement return value. When the setting is off, every hook falls through and the original
 * method runs unchanged.
 */
package com.obrelia.lasttweaks.mixin;

import com.obrelia.lasttweaks.TweakManager;
import com.obrelia.lasttweaks.TweakSetting;

import java.util.Collections;
import java.util.Map;

import net.minecraft.profiler.PlayerUsageSnooper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerUsageSnooper.class)
public abstract class MixinPlayerUsageSnooper {

    @Inject(method = "startSnooper", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockStart(CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) ci.cancel();
    }

    @Inject(method = "isSnooperRunning", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$isRunning(CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value also cancels, so this reports false even if the snooper was
        // started before the setting was enabled.
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) cir.setReturnValue(false);
    }

    @Inject(method = "addMemoryStatsToSnooper", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockMemoryStats(CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) ci.cancel();
    }

    @Inject(method = "addClientStat", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockClientStat(String key, Object value, CallbackInfo ci) {
        // The key and value are unused here; they only match the target's parameter list.
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) ci.cancel();
    }

    @Inject(method = "addStatToSnooper", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockSnooperStat(String key, Object value, CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) ci.cancel();
    }

    @Inject(method = "getCurrentStats", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$emptyStats(CallbackInfoReturnable<Map<String, String>> cir) {
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            // The returned map is immutable, so a caller that tries to add entries to it gets an
            // UnsupportedOperationException.
            cir.setReturnValue(Collections.emptyMap());
        }
    }
}
