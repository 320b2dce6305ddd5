/*
 * Lays out one TweakButton per TweakSetting in a grid of one or two columns, centred on the
 * screen, with a Done button beneath it. Pressing a tweak button toggles its setting, relabels the
 * button, saves the settings file and reapplies the client tweaks at once. Done saves the file and
 * leaves the screen, and the draw pass paints the background, a centred title and then the
 * buttons.
 */
package com.obrelia.lasttweaks.gui.screen;

import com.obrelia.lasttweaks.LastTweaks;
import com.obrelia.lasttweaks.LastTweaksHooks;
import com.obrelia.lasttweaks.TweakManager;
import com.obrelia.lasttweaks.TweakSetting;
import com.obrelia.lasttweaks.gui.utils.TweakButton;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class LastTweaksGuiScreen extends GuiScreen {
    private static final int BUTTON_DONE = 0;
    /**
     * Tweak button ids start here and add the setting's index, which keeps them apart from
     * BUTTON_DONE.
     */
    private static final int BUTTON_TWEAK = 5000;
    private static final int COLUMN_GAP = 4;
    private static final int ROW_GAP = 20;
    private static final int TITLE_Y = 10;
    private static final int FIRST_ROW_Y = 30;

    @Override
    public void func_73866_w_() {
        TweakSetting[] settings = TweakSetting.all();
        int columns = getColumnCount();
        // Ceiling division: 7 settings in 2 columns give (7 + 1) / 2 = 4 rows.
        int rows = (settings.length + columns - 1) / columns;
        int gridWidth = columns * TweakButton.WIDTH + (columns - 1) * COLUMN_GAP;
        // Centres the grid. With field_146294_l of 400 and two columns, gridWidth is 2 * 170 + 4 =
        // 344, so the first column starts at 200 - 172 = 28.
        int firstColumnX = field_146294_l / 2 - gridWidth / 2;

        for (int index = 0; index < settings.length; index++) {
            int column = index % columns;
            int row = index / columns;
            int x = firstColumnX + column * (TweakButton.WIDTH + COLUMN_GAP);
            int y = FIRST_ROW_Y + row * ROW_GAP;
            field_146292_n.add(new TweakButton(BUTTON_TWEAK + index, x, y, settings[index]));
        }

        // Places Done 8 below the last row, but never lower than 28 above field_146295_m. With 4
        // rows that is 30 + 80 + 8 = 118.
        int doneY = Math.min(field_146295_m - 28, FIRST_ROW_Y + rows * ROW_GAP + 8);
        field_146292_n.add(new GuiButton(BUTTON_DONE, field_146294_l / 2 - 100, doneY, 200, 20, "Done"));
        super.func_73866_w_();
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Returns early when field_146124_l is false, so such a button does nothing.
        if (!button.field_146124_l) {
            return;
        }

        if (button instanceof TweakButton) {
            TweakButton tweakButton = (TweakButton) button;
            TweakManager.toggle(tweakButton.getSetting());
            tweakButton.updateDisplayString();
            LastTweaks.getInstance().settings.saveConfigFile();
            LastTweaksHooks.applyClientTweaks(true);
        } else if (button.field_146127_k == BUTTON_DONE) {
            LastTweaks.getInstance().settings.saveConfigFile();
            field_146297_k.func_71381_h();
        }

        super.func_146284_a(button);
    }

    @Override
    public void func_146281_b() {
        // Saves the settings file from this callback as well, apart from the Done button path.
        LastTweaks.getInstance().settings.saveConfigFile();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        String title = "LastTweaks";
        // The x position is half of field_146294_l minus half the title width measured by
        // func_78256_a, which centres the title.
        this.field_146289_q.func_78276_b(title,
                this.field_146294_l / 2 - this.field_146289_q.func_78256_a(title) / 2, TITLE_Y, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    private int getColumnCount() {
        // A width of 400 gives (400 - 12 + 4) / 174 = 2 columns and 300 gives 1. Below 182 the
        // quotient is 0, and the max lifts it to 1.
        int maxColumns = (field_146294_l - 12 + COLUMN_GAP) / (TweakButton.WIDTH + COLUMN_GAP);
        return Math.max(1, Math.min(2, maxColumns));
    }
}
