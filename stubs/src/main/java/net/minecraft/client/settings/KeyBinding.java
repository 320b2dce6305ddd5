// Stand-in for Minecraft 1.8.9 (runtime names): not the game; only what LastTweaks and the start use.
package net.minecraft.client.settings;

import java.util.LinkedHashSet;
import java.util.Set;

public class KeyBinding {
    /** The categories of the key bindings, as the Controls screen lists them. */
    private static final Set<String> field_151473_c = new LinkedHashSet<String>();

    private final String description;
    private final String category;
    private int keyCode;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        field_151473_c.add(category);
    }

    /** setKeyCode */
    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }

    /** getKeyCode */
    public int func_151463_i() {
        return keyCode;
    }

    /** getKeyDescription */
    public String func_151464_g() {
        return description;
    }

    /** getKeyCategory */
    public String func_151466_e() {
        return category;
    }

    /** getKeybinds: the category set itself. */
    public static Set<String> func_151467_c() {
        return field_151473_c;
    }

    /** resetKeyBindingArrayAndHash: the stand-in reads no key presses, so it has no hash to rebuild. */
    public static void func_74508_b() {
    }
}
