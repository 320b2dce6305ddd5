// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.profiler;

public interface IPlayerUsage {
    /** addServerStatsToSnooper */
    void func_70000_a(PlayerUsageSnooper snooper);

    /** addServerTypeToSnooper */
    void func_70001_b(PlayerUsageSnooper snooper);

    /** isSnooperEnabled */
    boolean func_70002_Q();
}
