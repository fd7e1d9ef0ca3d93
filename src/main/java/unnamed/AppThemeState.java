package unnamed;

/**
 * The app theme that the user chose; stored by name under "app_theme_state" in the
 * <package>_APP_THEME_PREFERENCES preferences.
 */
public final class AppThemeState {
    public enum AppThemeMode {
        DEFAULT_MODE_FROM_ANDROID_SETTINGS,
        LIGHT_MODE,
        DARK_MODE
    }
}
