// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.multiplayer;

/** The loaded world; the stand-in never loads one. */
public class WorldClient {
}
