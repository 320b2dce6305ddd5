// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.command;

public abstract class CommandBase {
    /** getCommandName */
    public abstract String func_71517_b();

    /** getCommandUsage */
    public abstract String func_71518_a(ICommandSender sender);

    /** processCommand */
    public abstract void func_71515_b(ICommandSender sender, String[] args);

    /** getRequiredPermissionLevel */
    public int func_82362_a() {
        return 4;
    }

    /** canCommandSenderUseCommand */
    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }
}
