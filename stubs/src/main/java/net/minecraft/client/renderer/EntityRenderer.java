// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Keeps the post shader state (the Super Secret Settings list); the stand-in draws nothing. */
public class EntityRenderer {
    private static final String[] SHADER_NAMES = {"notch", "fxaa", "art", "bumpy", "blobs2", "pencil",
            "color_convolve", "deconverge", "flip", "invert", "ntsc", "outline", "phosphor", "scan_pincushion",
            "sobel", "bits", "desaturate", "green", "blur", "wobble", "blobs", "antialias", "creeper", "spider"};
    public static final ResourceLocation[] field_147712_ad = new ResourceLocation[SHADER_NAMES.length];
    public static final int field_147708_e = field_147712_ad.length;

    static {
        for (int i = 0; i < SHADER_NAMES.length; i++) {
            field_147712_ad[i] = new ResourceLocation("shaders/post/" + SHADER_NAMES[i] + ".json");
        }
    }

    private ShaderGroup field_147707_d;
    private int field_147713_ae;
    private boolean field_175083_ad;

    public EntityRenderer(Minecraft mc, IResourceManager resourceManager) {
        field_147713_ae = field_147708_e;
    }

    /** activateNextShader: the next listed shader, then none. */
    public void func_147705_c() {
        deleteShaderGroup();
        field_147713_ae = (field_147713_ae + 1) % (field_147712_ad.length + 1);
        if (field_147713_ae != field_147708_e) {
            func_175069_a(field_147712_ad[field_147713_ae]);
        }
    }

    /** loadShader */
    public void func_175069_a(ResourceLocation location) {
        field_147707_d = new ShaderGroup(location);
        field_175083_ad = true;
    }

    /** loadEntityShader: the stand-in has no creeper, spider or enderman view, so none is loaded. */
    public void func_175066_a(Entity entity) {
        deleteShaderGroup();
    }

    /** onResourceManagerReload: the selected shader is made anew. */
    public void func_110549_a(IResourceManager resourceManager) {
        if (field_147713_ae != field_147708_e) {
            deleteShaderGroup();
            func_175069_a(field_147712_ad[field_147713_ae]);
        } else {
            func_175066_a(null);
        }
    }

    /** isShaderActive */
    public boolean func_147702_a() {
        return field_147707_d != null;
    }

    /** getShaderGroup */
    public ShaderGroup func_147706_e() {
        return field_147707_d;
    }

    /** Stops the post shader. */
    public void func_181022_b() {
        deleteShaderGroup();
        field_147713_ae = field_147708_e;
    }

    private void deleteShaderGroup() {
        if (field_147707_d != null) {
            field_147707_d.func_148021_a();
        }
        field_147707_d = null;
    }
}
