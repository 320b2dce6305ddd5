// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.client.ClientCommandHandler;

/**
 * Starts the game (--gameDir DIR, --width W and --height H for the GUI size), then reads the
 * player's input a line at a time: "/command args" in chat, "click ID", "esc". A tick runs after
 * each line and the open screen is printed.
 */
public class Main {
    /** The player as a command sender: like the game's client player, it may use level-0 commands. */
    public static final ICommandSender PLAYER = (permLevel, commandName) -> permLevel <= 0;

    public static void main(String[] args) throws Exception {
        String gameDir = ".";
        int width = 427;
        int height = 240;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) {
                gameDir = args[i + 1];
            } else if (args[i].equals("--width")) {
                width = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--height")) {
                height = Integer.parseInt(args[i + 1]);
            }
        }
        new File(gameDir).mkdirs();
        Minecraft mc = new Minecraft(new File(gameDir), width, height);
        mc.func_71384_a();
        print(mc);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            input(mc, line.trim());
            mc.func_71407_l();
            print(mc);
        }
    }

    /** Does what the player's input line does, before the tick. */
    public static void input(Minecraft mc, String line) throws IOException {
        GuiScreen screen = mc.field_71462_r;
        if (line.startsWith("/")) {
            if (ClientCommandHandler.instance.func_71556_a(PLAYER, line) == 0) {
                System.out.println("Unknown command: " + line);
            }
            // Sending a chat line closes the chat.
            mc.func_147108_a(null);
        } else if (line.equals("esc")) {
            mc.func_147108_a(null);
        } else if (line.startsWith("click ") && screen != null) {
            for (GuiButton button : screen.field_146292_n) {
                if (line.equals("click " + button.field_146127_k)) {
                    screen.func_73864_a(button.field_146128_h + button.field_146120_f / 2,
                            button.field_146129_i + button.field_146121_g / 2, 0);
                    return;
                }
            }
            System.out.println("No button " + line.substring(6) + " on this screen");
        } else {
            System.out.println("Unknown input: " + line + " (try /lasttweaks, click ID or esc)");
        }
    }

    private static void print(Minecraft mc) {
        GuiScreen screen = mc.field_71462_r;
        System.out.println("== " + (screen == null ? "no screen" : screen.getClass().getSimpleName()));
        if (screen != null) {
            screen.func_73863_a(0, 0, 0.0F);
        }
    }
}
