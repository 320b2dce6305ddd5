// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.gui;

import java.io.IOException;

/** The main menu with Forge's Mods button, as without a world. */
public class GuiMainMenu extends GuiScreen {
    @Override
    public void func_73866_w_() {
        int y = field_146295_m / 4 + 48;
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, y, "Singleplayer"));
        field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, y + 24, "Multiplayer"));
        field_146292_n.add(new GuiButton(14, field_146294_l / 2 + 2, y + 48, 98, 20, "Minecraft Realms"));
        field_146292_n.add(new GuiButton(6, field_146294_l / 2 - 100, y + 48, 98, 20, "Mods"));
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, y + 84, 98, 20, "Options..."));
        field_146292_n.add(new GuiButton(4, field_146294_l / 2 + 2, y + 84, 98, 20, "Quit Game"));
        field_146292_n.add(new GuiButton(5, field_146294_l / 2 - 124, y + 84, 20, 20, "Language"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Only Options acts in this stub; in the game the other buttons open their screens or
        // quit.
        if (button.field_146127_k == 0) {
            field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73732_a(field_146289_q, "Minecraft 1.8.9", field_146294_l / 2, 30, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
