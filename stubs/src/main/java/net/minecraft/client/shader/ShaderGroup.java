// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.shader;

import net.minecraft.util.ResourceLocation;

/** A loaded post shader; the stand-in holds no GL resources. */
public class ShaderGroup {
    public ShaderGroup(ResourceLocation location) {
    }

    /** deleteShaderGroup */
    public void func_148021_a() {
    }
}
