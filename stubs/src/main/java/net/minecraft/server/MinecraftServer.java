// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.profiler.IPlayerUsage;
import net.minecraft.profiler.PlayerUsageSnooper;

/** The server that a singleplayer world runs on (the integrated server), with its own snooper. */
public class MinecraftServer implements IPlayerUsage {
    private final PlayerUsageSnooper field_71307_n = new PlayerUsageSnooper("server", this, Minecraft.func_71386_F());

    /** tick: starts the snooper when it isn't running. */
    public void func_71217_p() {
        if (!field_71307_n.func_76468_d()) {
            field_71307_n.func_76463_a();
        }
    }

    public PlayerUsageSnooper func_80003_ah() {
        return field_71307_n;
    }

    @Override
    public boolean func_70002_Q() {
        return true;
    }

    @Override
    public void func_70000_a(PlayerUsageSnooper snooper) {
        snooper.func_152768_a("whitelist_enabled", false);
    }

    @Override
    public void func_70001_b(PlayerUsageSnooper snooper) {
        snooper.func_152767_b("singleplayer", true);
    }
}
