// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.gui.stream.GuiStreamOptions;
import net.minecraft.client.gui.stream.GuiStreamUnavailable;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.stream.NullStream;

/** The Options screen as without a world: the Realms notifications option takes the difficulty's place. */
public class GuiOptions extends GuiScreen {
    private final GuiScreen parent;
    private final GameSettings settings;

    public GuiOptions(GuiScreen parent, GameSettings settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public void func_73866_w_() {
        int left = field_146294_l / 2 - 155;
        int right = field_146294_l / 2 + 5;
        int top = field_146295_m / 6;
        // FOV is a plain button with no branch below, so a click changes nothing, unlike the game,
        // where FOV is a slider that sets the field of view.
        field_146292_n.add(new GuiButton(GameSettings.Options.FOV.func_74381_c(), left, top - 12, 150, 20, "FOV: Normal"));
        field_146292_n.add(new GuiOptionButton(GameSettings.Options.REALMS_NOTIFICATIONS.func_74381_c(), right, top - 12,
                GameSettings.Options.REALMS_NOTIFICATIONS, settings.func_74297_c(GameSettings.Options.REALMS_NOTIFICATIONS)));
        field_146292_n.add(new GuiButton(110, left, top + 42, 150, 20, "Skin Customization..."));
        field_146292_n.add(new GuiButton(8675309, right, top + 42, 150, 20, "Super Secret Settings..."));
        field_146292_n.add(new GuiButton(106, left, top + 66, 150, 20, "Music & Sounds..."));
        field_146292_n.add(new GuiButton(107, right, top + 66, 150, 20, "Broadcast Settings..."));
        field_146292_n.add(new GuiButton(101, left, top + 90, 150, 20, "Video Settings..."));
        field_146292_n.add(new GuiButton(100, right, top + 90, 150, 20, "Controls..."));
        field_146292_n.add(new GuiButton(102, left, top + 114, 150, 20, "Language..."));
        field_146292_n.add(new GuiButton(103, right, top + 114, 150, 20, "Chat Settings..."));
        field_146292_n.add(new GuiButton(105, left, top + 138, 150, 20, "Resource Packs..."));
        field_146292_n.add(new GuiButton(104, right, top + 138, 150, 20, "Snooper Settings..."));
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, top + 168, "Done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (!button.field_146124_l) {
            return;
        }
        if (button instanceof GuiOptionButton) {
            GameSettings.Options option = ((GuiOptionButton) button).func_146136_c();
            settings.func_74306_a(option, 1);
            button.field_146126_j = settings.func_74297_c(option);
        } else if (button.field_146127_k == 100) {
            field_146297_k.func_147108_a(new GuiControls(this, settings));
        } else if (button.field_146127_k == 104) {
            field_146297_k.func_147108_a(new GuiSnooper(this, settings));
        } else if (button.field_146127_k == 107) {
            settings.func_74303_b();
            // The screen is chosen by the NullStream type alone, while the game also asks the
            // stream whether broadcasting is ready.
            field_146297_k.func_147108_a(field_146297_k.func_152346_Z() instanceof NullStream
                    ? new GuiStreamUnavailable(this) : new GuiStreamOptions(this, settings));
        } else if (button.field_146127_k == 8675309) {
            field_146297_k.field_71460_t.func_147705_c();
        } else if (button.field_146127_k == 200) {
            settings.func_74303_b();
            field_146297_k.func_147108_a(parent);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73732_a(field_146289_q, "Options", field_146294_l / 2, 15, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
