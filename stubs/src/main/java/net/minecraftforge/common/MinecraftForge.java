// Stand-in for Forge 1.8.9: not Forge; only what LastTweaks and the stand-in game use.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
