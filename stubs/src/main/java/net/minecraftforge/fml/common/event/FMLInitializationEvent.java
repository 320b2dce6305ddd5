// Stand-in for Forge 1.8.9: not Forge; only what LastTweaks and the stand-in game use.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
