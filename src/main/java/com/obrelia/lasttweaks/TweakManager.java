/*
 * Holds the current on/off state of each tweak in a static array indexed by the enum ordinal. The
 * array is reset to each setting's default when the class loads and whenever resetTweaks is
 * called.
 */
package com.obrelia.lasttweaks;

public class TweakManager {
    /**
     * Sized from TweakSetting.all(), so every ordinal has a slot.
     */
    private static final boolean[] STATES = new boolean[TweakSetting.all().length];

    static {
        resetTweaks();
    }

    public static void resetTweaks() {
        for (TweakSetting setting : TweakSetting.all()) {
            STATES[setting.ordinal()] = setting.isEnabledByDefault();
        }
    }

    public static void toggle(TweakSetting setting) {
        setEnabled(setting, !isEnabled(setting));
    }

    public static void setEnabled(TweakSetting setting, boolean enabled) {
        STATES[setting.ordinal()] = enabled;
    }

    public static boolean isEnabled(TweakSetting setting) {
        return STATES[setting.ordinal()];
    }
}
