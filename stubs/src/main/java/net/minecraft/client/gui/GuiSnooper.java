// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.Map;

import net.minecraft.client.settings.GameSettings;

/** Lists the client snooper's current stats. */
public class GuiSnooper extends GuiScreen {
    private final GuiScreen parent;

    public GuiSnooper(GuiScreen parent, GameSettings settings) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        // Only Done is added, unlike the game's screen, which also has a button to turn the
        // snooper on or off.
        field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, field_146295_m - 30, "Done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 2) {
            field_146297_k.func_147108_a(parent);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73732_a(field_146289_q, "Snooper Settings", field_146294_l / 2, 8, 16777215);
        for (Map.Entry<String, String> stat : field_146297_k.func_71378_E().func_76465_c().entrySet()) {
            field_146289_q.func_78276_b(stat.getKey() + ": " + stat.getValue(), 10, 0, 16777215);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
