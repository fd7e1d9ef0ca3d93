package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies an AppCompatDelegate night mode (MODE_NIGHT_NO, _YES or _FOLLOW_SYSTEM) to the whole app.
 */
public final class ThemeUtil {
    public static void applyTheme(int nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
