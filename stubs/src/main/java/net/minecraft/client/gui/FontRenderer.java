// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.gui;

/** Prints the text it draws. */
public class FontRenderer {
    /** drawString */
    public int func_78276_b(String text, int x, int y, int color) {
        System.out.println(text);
        return x + func_78256_a(text);
    }

    /** getStringWidth: 6 px a character. */
    public int func_78256_a(String text) {
        return text.length() * 6;
    }
}
