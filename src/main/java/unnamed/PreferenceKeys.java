package unnamed;

import java.util.HashMap;

/**
 * Maps the setting names of the old "settings" preferences to the current preference keys, for
 * the one-time migration in WlanApplication (PreferenceUtils.loadPreference reads it).
 */
public final class PreferenceKeys {
    public static HashMap<String, String> keyMap;
}
