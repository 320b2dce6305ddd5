/*
 * Lists each tweak with the key used in the config file and a display title. byKey does an exact,
 * case-sensitive linear search and returns null for an unknown key, which Settings uses to skip
 * lines.
 */
package com.obrelia.lasttweaks;

public enum TweakSetting {
    NO_INVERT_MOUSE("noInvertMouse", "No Invert Mouse"),
    NO_TWITCH("noTwitch", "No Twitch"),
    NO_SNOOPER("noSnooper", "No Snooper"),
    NO_REALMS("noRealms", "No Realms"),
    NO_TOUCHSCREEN_MODE("noTouchscreenMode", "No Touchscreen Mode"),
    NO_SUPER_SECRET_SETTINGS("noSuperSecretSettings", "No Super Secret Settings"),
    REARRANGE_OPTIONS("rearrangeOptions", "Rearrange options");

    /**
     * Built once from values(); all() returns this same array, so a write to it would be seen by
     * every caller.
     */
    private static final TweakSetting[] ALL = values();

    private final String key;
    private final String title;

    TweakSetting(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Every tweak defaults to on.
     */
    public boolean isEnabledByDefault() {
        return true;
    }

    public static TweakSetting byKey(String key) {
        for (TweakSetting setting : ALL) {
            if (setting.key.equals(key)) {
                return setting;
            }
        }
        return null;
    }

    public static TweakSetting[] all() {
        return ALL;
    }
}
