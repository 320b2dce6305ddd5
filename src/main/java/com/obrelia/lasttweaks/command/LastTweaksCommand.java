package com.obrelia.lasttweaks.command;

import com.obrelia.lasttweaks.gui.LastTweaksGuiOpener;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

/**
 * The client command /lasttweaks. It only queues the settings screen, which opens at the end of
 * the tick, once chat has closed.
 */
public class LastTweaksCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "lasttweaks";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/lasttweaks";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        LastTweaksGuiOpener.openLastTweaksGui();
    }

    /**
     * Level 0, so any player may use it.
     */
    @Override
    public int func_82362_a() {
        return 0;
    }
}
