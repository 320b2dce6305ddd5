// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f;
    public int field_146121_g;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        field_146126_j = text;
    }

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public int func_146117_b() {
        return field_146120_f;
    }

    public void func_175211_a(int width) {
        field_146120_f = width;
    }

    /** mousePressed: an enabled, visible button under the pointer. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }

    /** drawButton: prints id, label (without colour codes), x, y and width. */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m) {
            System.out.println("  [" + field_146127_k + "] " + field_146126_j.replaceAll("\u00a7.", "")
                    + "  x=" + field_146128_h + " y=" + field_146129_i + " width=" + field_146120_f
                    + (field_146124_l ? "" : " (disabled)"));
        }
    }
}
