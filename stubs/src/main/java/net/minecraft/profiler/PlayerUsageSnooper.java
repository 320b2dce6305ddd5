// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.profiler;

import java.util.LinkedHashMap;
import java.util.Map;

/** Gathers usage stats while running; the stand-in keeps them and sends them nowhere. */
public class PlayerUsageSnooper {
    private final Map<String, Object> stats = new LinkedHashMap<String, Object>();
    private final IPlayerUsage usage;
    private boolean running;

    public PlayerUsageSnooper(String side, IPlayerUsage usage, long startTime) {
        this.usage = usage;
    }

    /** startSnooper: gathers the game's stats once; the stand-in sends them nowhere, so no timer. */
    public void func_76463_a() {
        if (running) {
            return;
        }
        running = true;
        if (usage.func_70002_Q()) {
            usage.func_70001_b(this);
            usage.func_70000_a(this);
        }
    }

    /** isSnooperRunning */
    public boolean func_76468_d() {
        return running;
    }

    /** stopSnooper */
    public void func_76470_e() {
        running = false;
    }

    /** addMemoryStatsToSnooper */
    public void func_76471_b() {
        func_152767_b("memory_total", Runtime.getRuntime().totalMemory());
        func_152767_b("memory_max", Runtime.getRuntime().maxMemory());
        func_152767_b("memory_free", Runtime.getRuntime().freeMemory());
    }

    /** addClientStat */
    public void func_152768_a(String key, Object value) {
        stats.put(key, value);
    }

    /** addStatToSnooper */
    public void func_152767_b(String key, Object value) {
        stats.put(key, value);
    }

    /** getCurrentStats */
    public Map<String, String> func_76465_c() {
        Map<String, String> current = new LinkedHashMap<String, String>();
        for (Map.Entry<String, Object> entry : stats.entrySet()) {
            current.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return current;
    }
}
