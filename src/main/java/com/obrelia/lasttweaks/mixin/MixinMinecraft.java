/*
 * Hooks the client's startup, tick loop, stream setup and snooper. startGame first loads the tweak
 * settings, and after Forge initialisation it calls LastTweaks.initTweak; each tick ends by
 * opening any LastTweaks screen that LastTweaksGuiOpener has queued. With NO_TWITCH on, the stream
 * field holds a NullStream and initStream is skipped. With NO_SNOOPER on, the snooper reports
 * itself disabled and receives no client data.
 */
package com.obrelia.lasttweaks.mixin;

import com.obrelia.lasttweaks.LastTweaks;
import com.obrelia.lasttweaks.Settings;
import com.obrelia.lasttweaks.TweakManager;
import com.obrelia.lasttweaks.TweakSetting;
import com.obrelia.lasttweaks.gui.LastTweaksGuiOpener;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.stream.IStream;
import net.minecraft.client.stream.NullStream;
import net.minecraft.profiler.PlayerUsageSnooper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class MixinMinecraft {
    @Shadow @Final public File field_71412_D;
    @Shadow private IStream field_152353_at;

    // Load the tweak settings from the game directory at the very start of startGame.
    @Inject(method = "startGame", at = @At("HEAD"))
    private void lastTweaks$earlyInitialize(CallbackInfo ci) {
        Settings.getInstance().ensureLoaded(field_71412_D);
        // Puts a NullStream in place before the rest of startGame runs.
        if (TweakManager.isEnabled(TweakSetting.NO_TWITCH)) {
            field_152353_at = new NullStream(null);
        }
    }

    /**
     * remap = false because the target is a Forge class, whose name is not in the game's mappings.
     * The hook runs right after onInitializationComplete returns.
     */
    @Inject(method = "startGame",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraftforge/fml/client/FMLClientHandler;onInitializationComplete()V",
                    shift = At.Shift.AFTER, remap = false))
    private void lastTweaks$initTweak(CallbackInfo ci) {
        LastTweaks.getInstance().initTweak();
    }

    @Inject(method = "runTick", at = @At("TAIL"))
    private void lastTweaks$openQueuedGui(CallbackInfo ci) {
        // Requests from LastTweaksGuiOpener.openLastTweaksGui are carried out here, so the screen
        // opens once the current tick has finished.
        LastTweaksGuiOpener.openPendingGui();
    }

    @Inject(method = "initStream", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockStreamInit(CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_TWITCH)) {
            // Cancelling leaves the NullStream as the stream, in place of whatever initStream
            // would have built.
            field_152353_at = new NullStream(null);
            ci.cancel();
        }
    }

    @Inject(method = "isSnooperEnabled", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$isSnooperEnabled(CallbackInfoReturnable<Boolean> cir) {
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "addServerStatsToSnooper", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockClientStats(PlayerUsageSnooper snooper, CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            ci.cancel();
        }
    }

    @Inject(method = "addServerTypeToSnooper", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockClientType(PlayerUsageSnooper snooper, CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            ci.cancel();
        }
    }
}
