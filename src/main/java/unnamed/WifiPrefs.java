package unnamed;

/**
 * The Wi-Fi code's handle on the app preferences. It writes through PreferenceHelper, so it shares
 * that file and needs PreferenceHelper.PreferenceUtils.instantiate to have run.
 */
public final class WifiPrefs {
    public static final WifiPrefs INSTANCE = new WifiPrefs();
    // The shared helpers, set by WlanApplication.onCreate.
    public static volatile SharedHelpers helpers;

    private WifiPrefs() {
    }

    /** Stores value under key (String, Long, Boolean or Integer). */
    public void put(Object value, String key) {
        PreferenceHelper.PreferenceUtils.savePreference(value, key);
    }

    public static final class PreferenceUtils {
        private PreferenceUtils() {
        }

        public static void savePreference(Object value, String key) {
            PreferenceHelper.PreferenceUtils.savePreference(value, key);
        }

        public static boolean isLocationServiceDenied() {
            return PreferenceHelper.PreferenceUtils.isLocationServiceDenied();
        }
    }
}
