/*
 * While NO_SUPER_SECRET_SETTINGS is enabled, keeps post-processing shaders off. It clears any
 * shader group after construction, and clears it again before cancelling shader cycling, entity
 * shaders and resource reloads; loadShader is blocked only for the listed shader files.
 * isShaderActive is made to report false and getShaderGroup to report null. Each handler checks
 * the tweak on every call, so turning it off gives vanilla behaviour from the next call on, though
 * nothing here reloads a group it cleared.
 */
package com.obrelia.lasttweaks.mixin;

import com.obrelia.lasttweaks.TweakManager;
import com.obrelia.lasttweaks.TweakSetting;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityRenderer.class)
public abstract class MixinEntityRenderer {
    /**
     * Matched against the path of a resource location whose namespace is "minecraft". The hash set
     * gives quick lookups, and the unmodifiable wrapper stops later changes.
     */
    private static final Set<String> LASTTWEAKS_SUPER_SECRET_SHADER_PATHS = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
            "shaders/post/notch.json",
            "shaders/post/fxaa.json",
            "shaders/post/art.json",
            "shaders/post/bumpy.json",
            "shaders/post/blobs2.json",
            "shaders/post/pencil.json",
            "shaders/post/color_convolve.json",
            "shaders/post/deconverge.json",
            "shaders/post/flip.json",
            "shaders/post/invert.json",
            "shaders/post/ntsc.json",
            "shaders/post/outline.json",
            "shaders/post/phosphor.json",
            "shaders/post/scan_pincushion.json",
            "shaders/post/sobel.json",
            "shaders/post/bits.json",
            "shaders/post/desaturate.json",
            "shaders/post/green.json",
            "shaders/post/blur.json",
            "shaders/post/wobble.json",
            "shaders/post/blobs.json",
            "shaders/post/antialias.json",
            "shaders/post/creeper.json",
            "shaders/post/spider.json")));

    @Shadow private ShaderGroup field_147707_d;
    @Shadow private int field_147713_ae;
    @Shadow private boolean field_175083_ad;
    @Shadow @Final public static int field_147708_e;

    @Inject(method = "<init>(Lnet/minecraft/client/Minecraft;Lnet/minecraft/client/resources/IResourceManager;)V",
            at = @At("RETURN"))
    private void lastTweaks$afterConstruct(Minecraft mcIn, IResourceManager resourceManagerIn, CallbackInfo ci) {
        // Clears any group set up during construction, so the renderer starts with no shader while
        // the tweak is on.
        if (TweakManager.isEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS)) {
            lastTweaks$clearShader();
        }
    }

    @Inject(method = "activateNextShader", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockShaderCycling(CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS)) {
            // Clearing before the cancel also removes a group loaded while the tweak was off, not
            // only the one this call would have chosen.
            lastTweaks$clearShader();
            ci.cancel();
        }
    }

    @Inject(method = "loadShader", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockSuperSecretShader(ResourceLocation resourceLocationIn, CallbackInfo ci) {
        // Unlike the other hooks, this one lets any shader outside the list load. For example,
        // minecraft:shaders/post/blur.json is blocked, but the same path in another namespace is
        // not.
        if (TweakManager.isEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS)
                && lastTweaks$isSuperSecretShader(resourceLocationIn)) {
            lastTweaks$clearShader();
            ci.cancel();
        }
    }

    @Inject(method = "loadEntityShader", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockEntityShader(Entity entityIn, CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS)) {
            lastTweaks$clearShader();
            ci.cancel();
        }
    }

    @Inject(method = "onResourceManagerReload", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$blockShaderReload(IResourceManager resourceManager, CallbackInfo ci) {
        if (TweakManager.isEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS)) {
            lastTweaks$clearShader();
            ci.cancel();
        }
    }

    @Inject(method = "isShaderActive", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$isShaderActive(CallbackInfoReturnable<Boolean> cir) {
        if (TweakManager.isEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS)) {
            // Answers at HEAD, so the vanilla body never runs, whatever the shader fields hold.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "getShaderGroup", at = @At("HEAD"), cancellable = true)
    private void lastTweaks$getShaderGroup(CallbackInfoReturnable<ShaderGroup> cir) {
        if (TweakManager.isEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS)) {
            cir.setReturnValue(null);
        }
    }

    /**
     * Releases the current group through func_148021_a when one exists, then nulls it. It also
     * sets field_147713_ae to the static field_147708_e and clears field_175083_ad, so all three
     * fields are reset together.
     */
    private void lastTweaks$clearShader() {
        if (field_147707_d != null) {
            field_147707_d.func_148021_a();
        }

        field_147707_d = null;
        field_147713_ae = field_147708_e;
        field_175083_ad = false;
    }

    private static boolean lastTweaks$isSuperSecretShader(ResourceLocation resourceLocation) {
        // A null location returns false, so loadShader runs normally for it.
        return resourceLocation != null
                && "minecraft".equals(resourceLocation.func_110624_b())
                && LASTTWEAKS_SUPER_SECRET_SHADER_PATHS.contains(resourceLocation.func_110623_a());
    }
}
