// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.stream;

/** The stream that does nothing, used when broadcasting is unavailable. */
public class NullStream implements IStream {
    public NullStream(Throwable cause) {
    }
}
