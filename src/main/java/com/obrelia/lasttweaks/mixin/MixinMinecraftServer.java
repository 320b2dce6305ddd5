/*
 * Applies the NO_SNOOPER tweak on the server side. isSnooperEnabled returns false, and the two
 * methods that add server stats and the server type to a PlayerUsageSnooper are cancelled before
 * their bodies run. The tweak is read on every call, so its state at call time decides each
 * result.
 */
package com.obrelia.lasttweaks.mixin;

import com.obrelia.lasttweaks.TweakManager;
import com.obrelia.lasttweaks.TweakSetting;

import net.minecraft.profiler.PlayerUsageSnooper;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MinecraftServer.class)
public abstract class MixinMinecraftServer {
    @Inject(method = "isSnooperEnabled", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$isSnooperEnabled(CallbackInfoReturnable<Boolean> cir) {
        // setReturnValue at HEAD also cancels the call, so the vanilla answer is never computed.
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "addServerStatsToSnooper", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockServerStats(PlayerUsageSnooper snooper, CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            ci.cancel();
        }
    }

    @Inject(method = "addServerTypeToSnooper", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockServerType(PlayerUsageSnooper snooper, CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            ci.cancel();
        }
    }
}
