// Stand-in for Forge 1.8.9: not Forge; only what LastTweaks and the stand-in game use.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();

    /** registerCommand */
    public CommandBase func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** executeCommand: runs "/name args" if a client command has that name; 0 when none has. */
    public int func_71556_a(ICommandSender sender, String message) {
        String[] words = (message.startsWith("/") ? message.substring(1) : message).trim().split(" +");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            return 0;
        }
        if (command.func_71519_b(sender)) {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        } else {
            System.out.println("You do not have permission to use this command.");
        }
        return 1;
    }
}
