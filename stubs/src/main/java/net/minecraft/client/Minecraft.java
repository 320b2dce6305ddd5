// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.stream.IStream;
import net.minecraft.profiler.IPlayerUsage;
import net.minecraft.profiler.PlayerUsageSnooper;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft implements IPlayerUsage {
    private static Minecraft field_71432_P;

    public final File field_71412_D;
    /** The GUI size (the stand-in draws at a GUI scale of 1). */
    public int field_71443_c;
    public int field_71440_d;
    public GameSettings field_71474_y;
    public EntityRenderer field_71460_t;
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public FontRenderer field_71466_p = new FontRenderer();
    private IStream field_152353_at;
    private PlayerUsageSnooper field_71427_U;

    public Minecraft(File gameDir, int width, int height) {
        field_71412_D = gameDir;
        field_71443_c = width;
        field_71440_d = height;
        field_71432_P = this;
    }

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    public static long func_71386_F() {
        return System.currentTimeMillis();
    }

    /** startGame */
    public void func_71384_a() throws Exception {
        field_71474_y = new GameSettings(this, field_71412_D);
        func_175595_al();
        // The stand-in loads no resources, so the renderer gets no resource manager.
        field_71460_t = new EntityRenderer(this, null);
        field_71427_U = new PlayerUsageSnooper("client", this, func_71386_F());
        FMLClientHandler.instance().finishMinecraftLoading();
        FMLClientHandler.instance().onInitializationComplete();
        func_147108_a(new GuiMainMenu());
    }

    /** initStream: the stand-in's stream works but broadcasts nothing. */
    private void func_175595_al() {
        field_152353_at = new IStream() { };
    }

    /** runTick */
    public void func_71407_l() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        field_71427_U.func_76471_b();
        if (!field_71427_U.func_76468_d()) {
            field_71427_U.func_76463_a();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** displayGuiScreen */
    public void func_147108_a(GuiScreen screen) {
        // Unlike the game, this stub never opens the game-over screen for a dead player, and after
        // a change of screen it neither grabs nor releases the mouse.
        if (screen == null && field_71441_e == null) {
            screen = new GuiMainMenu();
        }
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        screen = event.gui;
        if (field_71462_r != null && screen != field_71462_r) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, field_71443_c, field_71440_d);
        }
    }

    /** setIngameFocus */
    public void func_71381_h() {
        // The game's setIngameFocus first checks that the window is active and grabs the mouse;
        // this stub only closes the screen.
        func_147108_a(null);
    }

    public IStream func_152346_Z() {
        return field_152353_at;
    }

    public PlayerUsageSnooper func_71378_E() {
        return field_71427_U;
    }

    @Override
    public boolean func_70002_Q() {
        return field_71474_y.field_74355_t;
    }

    @Override
    public void func_70000_a(PlayerUsageSnooper snooper) {
        snooper.func_152768_a("display_type", "windowed");
    }

    @Override
    public void func_70001_b(PlayerUsageSnooper snooper) {
        snooper.func_152767_b("launched_version", "1.8.9");
    }
}
