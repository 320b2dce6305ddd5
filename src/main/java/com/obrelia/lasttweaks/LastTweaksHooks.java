/*
 * Applies every tweak to the game's settings, key bindings and menus, and reads each on/off
 * decision from TweakManager. Each tick, applyClientTweaks clears the settings flags that enabled
 * tweaks forbid and saves the options at most once per second unless forced. It also strips the
 * stream key bindings and turns off the super secret shaders. On screen init, buttons matching the
 * same predicates that block clicks are removed from the controls, options and main menu lists.
 * The options screen is then relaid into a centred two-column grid. Buttons are matched by fixed
 * id constants or by game option ids.
 */
package com.obrelia.lasttweaks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.profiler.PlayerUsageSnooper;

public class LastTweaksHooks {
    private static final int REALMS_BUTTON_ID = 14;
    private static final int MODS_BUTTON_ID = 6;
    private static final int FULL_BUTTON_WIDTH = 200;
    private static final int SNOOPER_BUTTON_ID = 104;
    private static final int STREAM_BUTTON_ID = 107;
    private static final int DIFFICULTY_BUTTON_ID = 108;
    private static final int DIFFICULTY_LOCK_BUTTON_ID = 109;
    private static final int SUPER_SECRET_SETTINGS_BUTTON_ID = 8675309;
    private static final int DONE_BUTTON_ID = 200;
    private static final int SKIN_CUSTOMIZATION_BUTTON_ID = 110;
    private static final int MUSIC_AND_SOUNDS_BUTTON_ID = 106;
    private static final int VIDEO_SETTINGS_BUTTON_ID = 101;
    private static final int CONTROLS_BUTTON_ID = 100;
    private static final int LANGUAGE_BUTTON_ID = 102;
    private static final int CHAT_SETTINGS_BUTTON_ID = 103;
    private static final int RESOURCE_PACKS_BUTTON_ID = 105;

    /**
     * COLUMN_GAP is the horizontal space between the two grid columns; ROW_GAP is the vertical
     * step from one row to the next.
     */
    private static final int COLUMN_GAP = 8;
    private static final int ROW_GAP = 24;

    /**
     * Grid order for the options screen, read left to right and then top to bottom; ids that are
     * absent from the list are skipped.
     */
    private static final int[] OPTIONS_ORDER = {
            MUSIC_AND_SOUNDS_BUTTON_ID,
            CONTROLS_BUTTON_ID,
            VIDEO_SETTINGS_BUTTON_ID,
            CHAT_SETTINGS_BUTTON_ID,
            LANGUAGE_BUTTON_ID,
            SKIN_CUSTOMIZATION_BUTTON_ID,
            STREAM_BUTTON_ID,
            SNOOPER_BUTTON_ID,
            SUPER_SECRET_SETTINGS_BUTTON_ID
    };

    /**
     * Description keys of the key bindings that are removed when NO_TWITCH is on.
     */
    private static final Set<String> STREAM_KEYS = new HashSet<String>(Arrays.asList(
            "key.streamStartStop",
            "key.streamPauseUnpause",
            "key.streamCommercial",
            "key.streamToggleMic"
    ));

    private interface ButtonPredicate {
        boolean matches(GuiButton button);
    }

    /**
     * Time of the last options save and whether a save is still owed. Both are static and shared
     * by every call to forceDisabledGameSettings.
     */
    private static long lastOptionsSaveMillis;
    private static boolean optionsSavePending;

    /**
     * Called with true once at startup and with false on each tick, so only the startup save skips
     * the one-second throttle.
     */
    public static void applyClientTweaks(boolean forceSettingsSave) {
        forceDisabledGameSettings(forceSettingsSave);
        removeStreamKeybinds();
        forceSuperSecretShadersDisabled();
    }

    /**
     * Each flag is cleared only when its tweak is on and the flag is set. If the settings already
     * match, changed stays false and nothing is saved unless an earlier save is still pending.
     */
    public static void forceDisabledGameSettings(boolean forceSettingsSave) {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft == null || minecraft.field_71474_y == null) {
            return;
        }

        GameSettings settings = minecraft.field_71474_y;
        boolean changed = false;

        if (TweakManager.isEnabled(TweakSetting.NO_INVERT_MOUSE) && settings.field_74338_d) {
            settings.field_74338_d = false;
            changed = true;
        }
        if (TweakManager.isEnabled(TweakSetting.NO_TOUCHSCREEN_MODE) && settings.field_85185_A) {
            settings.field_85185_A = false;
            changed = true;
        }
        if (TweakManager.isEnabled(TweakSetting.NO_REALMS) && settings.field_183509_X) {
            settings.field_183509_X = false;
            changed = true;
        }
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER) && settings.field_74355_t) {
            settings.field_74355_t = false;
            changed = true;
        }

        // This runs every tick, so saves are throttled to at most one per second unless forced. A
        // throttled save stays pending and is made on a later call.
        optionsSavePending |= changed;
        if (optionsSavePending && shouldSaveOptions(forceSettingsSave)) {
            settings.func_74303_b();
            optionsSavePending = false;
        }

        // Checked on every call, whether or not any flag changed, so a snooper that is running
        // gets stopped again on the next tick.
        if (TweakManager.isEnabled(TweakSetting.NO_SNOOPER)) {
            PlayerUsageSnooper snooper = minecraft.func_71378_E();
            if (snooper != null && snooper.func_76468_d()) {
                snooper.func_76470_e();
            }
        }
    }

    /**
     * Both predicates check their own tweak, so each button type is removed only while its tweak
     * is on.
     */
    public static void removeControlsButtons(List<GuiButton> buttonList) {
        removeMatchingButtons(buttonList, new ButtonPredicate() {
            @Override
            public boolean matches(GuiButton button) {
                return isInvertMouseButton(button) || isTouchscreenButton(button);
            }
        });
    }

    public static void removeOptionsButtons(List<GuiButton> buttonList) {
        removeMatchingButtons(buttonList, new ButtonPredicate() {
            @Override
            public boolean matches(GuiButton button) {
                return isStreamButton(button)
                        || isSnooperButton(button)
                        || isRealmsNotificationsButton(button)
                        || isSuperSecretSettingsButton(button);
            }
        });
    }

    /**
     * The whole method is skipped when NO_REALMS is off, so the mods button is resized only when
     * the realms button is removed.
     */
    public static void removeMainMenuButtons(List<GuiButton> buttonList, int screenWidth) {
        if (!TweakManager.isEnabled(TweakSetting.NO_REALMS)) {
            return;
        }

        removeMatchingButtons(buttonList, new ButtonPredicate() {
            @Override
            public boolean matches(GuiButton button) {
                return isRealmsButton(button);
            }
        });
        // Centres the mods button at full width; for example, on a screen 427 wide it gets x = 213
        // - 100 = 113 and width 200.
        resizeModsButton(buttonList, screenWidth);
    }

    /**
     * Lays out a top row of FOV plus difficulty or realms notifications, then the ordered options
     * in two columns, then resource packs at full width, and finally Done. Buttons that are not
     * found are skipped and leave no gap.
     */
    public static void rearrangeOptions(GuiScreen screen, List<GuiButton> buttonList) {
        if (!TweakManager.isEnabled(TweakSetting.REARRANGE_OPTIONS)) {
            return;
        }

        GuiButton fovButton = findFovButton(buttonList);
        GuiButton topOptionButton = findTopOptionButton(buttonList);
        GuiButton difficultyLockButton = findButton(buttonList, DIFFICULTY_LOCK_BUTTON_ID);
        GuiButton resourcePacksButton = findButton(buttonList, RESOURCE_PACKS_BUTTON_ID);
        GuiButton doneButton = findButton(buttonList, DONE_BUTTON_ID);
        List<GuiButton> orderedButtons = collectOrderedOptions(buttonList);

        // Worked example for a 427×240 screen: sectionWidth = min(403, 310) = 310, columnWidth =
        // 151, left = 213 - 155 = 58, right = 58 + 151 + 8 = 217, and y = max(30, 40 - 12) = 30.
        int sectionWidth = Math.min(screen.field_146294_l - 24, 310);
        int columnWidth = (sectionWidth - COLUMN_GAP) / 2;
        int left = screen.field_146294_l / 2 - sectionWidth / 2;
        int right = left + columnWidth + COLUMN_GAP;
        int y = Math.max(30, screen.field_146295_m / 6 - 12);

        if (fovButton != null) {
            if (topOptionButton == null) {
                moveButton(fovButton, left, y, sectionWidth);
            } else {
                moveButton(fovButton, left, y, columnWidth);
                moveTopOptionButton(topOptionButton, difficultyLockButton, right, y, columnWidth);
            }
            // Advances two rows, leaving one empty row below the top row; in the example y goes
            // from 30 to 78.
            y += ROW_GAP * 2;
        } else if (topOptionButton != null) {
            moveTopOptionButton(topOptionButton, difficultyLockButton, left, y, columnWidth);
            y += ROW_GAP * 2;
        }

        // Even indexes go in the left column and odd ones in the right; for example, index 3 lands
        // at right, y + 24.
        for (int i = 0; i < orderedButtons.size(); i++) {
            GuiButton button = orderedButtons.get(i);
            int row = i / 2;
            int column = i % 2;
            moveButton(button, column == 0 ? left : right, y + row * ROW_GAP, columnWidth);
        }

        // Rounds up so an odd count still reserves its last row; for example, 5 buttons take 3
        // rows, or 72 pixels.
        y += ((orderedButtons.size() + 1) / 2) * ROW_GAP;
        if (resourcePacksButton != null) {
            moveButton(resourcePacksButton, left, y, sectionWidth);
            y += ROW_GAP;
        }

        if (doneButton != null) {
            // Done goes at least one row below the content or 28 above the bottom edge, whichever
            // is lower; with six buttons in the example, max(198, 212) = 212.
            moveButton(doneButton, screen.field_146294_l / 2 - 100, Math.max(y + ROW_GAP, screen.field_146295_m - 28), FULL_BUTTON_WIDTH);
        }
    }

    /**
     * Mirrors the removal predicates screen by screen; each predicate returns false while its
     * tweak is off.
     */
    public static boolean shouldBlockButton(GuiScreen screen, GuiButton button) {
        if (screen instanceof GuiControls) {
            return isInvertMouseButton(button) || isTouchscreenButton(button);
        }

        if (screen instanceof GuiOptions) {
            return isStreamButton(button)
                    || isSnooperButton(button)
                    || isRealmsNotificationsButton(button)
                    || isSuperSecretSettingsButton(button);
        }

        if (screen instanceof GuiMainMenu) {
            return isRealmsButton(button);
        }

        return false;
    }

    /**
     * Runs every tick through applyClientTweaks, so a new bindings array is built and the
     * categories are rebuilt on each call.
     */
    public static void removeStreamKeybinds() {
        if (!TweakManager.isEnabled(TweakSetting.NO_TWITCH)) {
            return;
        }

        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft == null || minecraft.field_71474_y == null) {
            return;
        }

        GameSettings settings = minecraft.field_71474_y;

        // The filtered array replaces the settings array, so the controls list built later has no
        // stream entries.
        settings.field_74324_K = removeStreamKeybinds(settings.field_74324_K);

        // The four bindings held in their own settings fields get -1 as well, whether or not they
        // were in the array.
        disableKeybinds(
                settings.field_152396_an,
                settings.field_152397_ao,
                settings.field_152398_ap,
                settings.field_152399_aq
        );
    }

    public static void forceSuperSecretShadersDisabled() {
        if (!TweakManager.isEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS)) {
            return;
        }

        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft == null || minecraft.field_71460_t == null) {
            return;
        }

        minecraft.field_71460_t.func_181022_b();
    }

    public static boolean isInvertMouseButton(GuiButton button) {
        return TweakManager.isEnabled(TweakSetting.NO_INVERT_MOUSE)
                && button != null
                && button.field_146127_k == GameSettings.Options.INVERT_MOUSE.func_74381_c();
    }

    public static boolean isTouchscreenButton(GuiButton button) {
        return TweakManager.isEnabled(TweakSetting.NO_TOUCHSCREEN_MODE)
                && button != null
                && button.field_146127_k == GameSettings.Options.TOUCHSCREEN.func_74381_c();
    }

    /**
     * Option buttons are matched by their option enum, other buttons by the option's id.
     */
    public static boolean isRealmsNotificationsButton(GuiButton button) {
        if (!TweakManager.isEnabled(TweakSetting.NO_REALMS) || button == null) {
            return false;
        }
        if (button instanceof GuiOptionButton) {
            return ((GuiOptionButton) button).func_146136_c() == GameSettings.Options.REALMS_NOTIFICATIONS;
        }
        return button.field_146127_k == GameSettings.Options.REALMS_NOTIFICATIONS.func_74381_c();
    }

    public static boolean isSnooperButton(GuiButton button) {
        return TweakManager.isEnabled(TweakSetting.NO_SNOOPER)
                && button != null
                && button.field_146127_k == SNOOPER_BUTTON_ID;
    }

    public static boolean isStreamButton(GuiButton button) {
        return TweakManager.isEnabled(TweakSetting.NO_TWITCH)
                && button != null
                && button.field_146127_k == STREAM_BUTTON_ID;
    }

    public static boolean isSuperSecretSettingsButton(GuiButton button) {
        return TweakManager.isEnabled(TweakSetting.NO_SUPER_SECRET_SETTINGS)
                && button != null
                && button.field_146127_k == SUPER_SECRET_SETTINGS_BUTTON_ID;
    }

    public static boolean isRealmsButton(GuiButton button) {
        return TweakManager.isEnabled(TweakSetting.NO_REALMS)
                && button != null
                && button.field_146127_k == REALMS_BUTTON_ID;
    }

    // Saves at most once per second unless a save is forced.
    private static boolean shouldSaveOptions(boolean forceSettingsSave) {
        long now = Minecraft.func_71386_F();
        // A save is due only after strictly more than 1000 ms; a save that is skipped updates
        // nothing, so the next call measures from the last real save.
        if (forceSettingsSave || now - lastOptionsSaveMillis > 1000L) {
            lastOptionsSaveMillis = now;
            return true;
        }
        return false;
    }

    /**
     * Uses the iterator's remove so the list can be changed during the loop without a
     * ConcurrentModificationException.
     */
    private static void removeMatchingButtons(List<GuiButton> buttonList, ButtonPredicate predicate) {
        Iterator<GuiButton> iterator = buttonList.iterator();
        while (iterator.hasNext()) {
            GuiButton button = iterator.next();
            if (predicate.matches(button)) {
                iterator.remove();
            }
        }
    }

    /**
     * Every button with the mods id is resized, not only the first.
     */
    private static void resizeModsButton(List<GuiButton> buttonList, int screenWidth) {
        for (GuiButton button : buttonList) {
            if (button != null && button.field_146127_k == MODS_BUTTON_ID) {
                button.field_146128_h = screenWidth / 2 - 100;
                button.func_175211_a(FULL_BUTTON_WIDTH);
            }
        }
    }

    /**
     * A null array becomes an empty array, and that empty array is written back to the settings.
     */
    private static KeyBinding[] removeStreamKeybinds(KeyBinding[] keyBindings) {
        if (keyBindings == null) {
            return new KeyBinding[0];
        }

        List<KeyBinding> kept = new ArrayList<KeyBinding>();
        for (KeyBinding keyBinding : keyBindings) {
            if (isStreamKeybind(keyBinding)) {
                // Removed bindings get -1 before they are dropped, so they no longer hold a key.
                keyBinding.func_151462_b(-1);
            } else {
                kept.add(keyBinding);
            }
        }

        KeyBinding[] result = kept.toArray(new KeyBinding[kept.size()]);
        // The static category set is cleared and refilled only from the kept bindings, so a
        // category used only by removed bindings disappears.
        rebuildCategories(result);
        KeyBinding.func_74508_b();
        return result;
    }

    private static void disableKeybinds(KeyBinding... keyBindings) {
        for (KeyBinding keyBinding : keyBindings) {
            if (keyBinding != null) {
                keyBinding.func_151462_b(-1);
            }
        }
    }

    private static boolean isStreamKeybind(KeyBinding keyBinding) {
        return keyBinding != null && STREAM_KEYS.contains(keyBinding.func_151464_g());
    }

    private static void rebuildCategories(KeyBinding[] keyBindings) {
        KeyBinding.func_151467_c().clear();
        for (KeyBinding keyBinding : keyBindings) {
            KeyBinding.func_151467_c().add(keyBinding.func_151466_e());
        }
    }

    private static GuiButton findFovButton(List<GuiButton> buttonList) {
        int fovId = GameSettings.Options.FOV.func_74381_c();
        for (GuiButton button : buttonList) {
            if (button != null && button.field_146127_k == fovId) {
                return button;
            }
        }
        return null;
    }

    /**
     * Returns the first button with the id; a duplicate keeps the position the screen gave it.
     */
    private static GuiButton findButton(List<GuiButton> buttonList, int id) {
        for (GuiButton button : buttonList) {
            if (button != null && button.field_146127_k == id) {
                return button;
            }
        }
        return null;
    }

    private static List<GuiButton> collectOrderedOptions(List<GuiButton> buttonList) {
        List<GuiButton> ordered = new ArrayList<GuiButton>();
        for (int id : OPTIONS_ORDER) {
            GuiButton button = findButton(buttonList, id);
            // Top-row buttons are excluded even if their ids appear here, so they are never placed
            // twice.
            if (button != null && !isTopOptionRaw(button)) {
                ordered.add(button);
            }
        }
        return ordered;
    }

    /**
     * The difficulty button takes precedence; the realms notifications button is used only when
     * there is no difficulty button.
     */
    private static GuiButton findTopOptionButton(List<GuiButton> buttonList) {
        for (GuiButton button : buttonList) {
            if (button != null && button.field_146127_k == DIFFICULTY_BUTTON_ID) {
                return button;
            }
        }

        for (GuiButton button : buttonList) {
            if (isRealmsNotificationsRaw(button)) {
                return button;
            }
        }

        return null;
    }

    /**
     * Ignores the tweak flags, unlike the is…Button predicates, so layout recognises these buttons
     * whether or not NO_REALMS is on.
     */
    private static boolean isTopOptionRaw(GuiButton button) {
        return button != null
                && (button.field_146127_k == DIFFICULTY_BUTTON_ID
                || button.field_146127_k == DIFFICULTY_LOCK_BUTTON_ID
                || isRealmsNotificationsRaw(button));
    }

    private static boolean isRealmsNotificationsRaw(GuiButton button) {
        if (button == null) {
            return false;
        }
        if (button instanceof GuiOptionButton) {
            return ((GuiOptionButton) button).func_146136_c() == GameSettings.Options.REALMS_NOTIFICATIONS;
        }
        return button.field_146127_k == GameSettings.Options.REALMS_NOTIFICATIONS.func_74381_c();
    }

    private static void moveTopOptionButton(GuiButton topOptionButton, GuiButton difficultyLockButton,
                                            int x, int y, int columnWidth) {
        if (topOptionButton.field_146127_k == DIFFICULTY_BUTTON_ID && difficultyLockButton != null) {
            // Narrows the difficulty button by 20 (never below 20) and places the 20-wide lock
            // right after it; for example, 151 becomes 131 + 20.
            moveButton(topOptionButton, x, y, Math.max(20, columnWidth - 20));
            moveButton(difficultyLockButton, x + topOptionButton.func_146117_b(), y, 20);
            return;
        }

        moveButton(topOptionButton, x, y, columnWidth);
    }

    private static void moveButton(GuiButton button, int x, int y, int width) {
        button.field_146128_h = x;
        button.field_146129_i = y;
        button.func_175211_a(width);
    }
}
