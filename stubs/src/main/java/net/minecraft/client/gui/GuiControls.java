// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

/** The Controls screen: its option buttons, Done, Reset Keys and the key bindings by category. */
public class GuiControls extends GuiScreen {
    private final GuiScreen parent;
    private final GameSettings settings;

    public GuiControls(GuiScreen parent, GameSettings settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public void func_73866_w_() {
        // The game's Controls screen also has a Sensitivity slider between these two; this stub
        // builds only the two toggles.
        GameSettings.Options[] options = {GameSettings.Options.INVERT_MOUSE, GameSettings.Options.TOUCHSCREEN};
        for (int i = 0; i < options.length; i++) {
            field_146292_n.add(new GuiOptionButton(options[i].func_74381_c(), field_146294_l / 2 - 155 + i % 2 * 160,
                    18 + 24 * (i >> 1), options[i], settings.func_74297_c(options[i])));
        }
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 155, field_146295_m - 29, 150, 20, "Done"));
        field_146292_n.add(new GuiButton(201, field_146294_l / 2 + 5, field_146295_m - 29, 150, 20, "Reset Keys"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Reset Keys does nothing here, unlike the game, which resets every key binding to its
        // default.
        if (button.field_146127_k == 200) {
            field_146297_k.func_147108_a(parent);
        } else if (button instanceof GuiOptionButton) {
            GameSettings.Options option = ((GuiOptionButton) button).func_146136_c();
            settings.func_74306_a(option, 1);
            button.field_146126_j = settings.func_74297_c(option);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73732_a(field_146289_q, "Controls", field_146294_l / 2, 8, 16777215);
        for (String category : KeyBinding.func_151467_c()) {
            field_146289_q.func_78276_b(category, 20, 0, 16777215);
            for (KeyBinding keyBinding : settings.field_74324_K) {
                if (category.equals(keyBinding.func_151466_e())) {
                    field_146289_q.func_78276_b("    " + keyBinding.func_151464_g() + ": " + keyBinding.func_151463_i(), 20, 0, 16777215);
                }
            }
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
