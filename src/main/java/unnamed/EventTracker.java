package unnamed;

import android.content.SharedPreferences;

import de.zalriza.android.fundamentals.logger.FileLog;

/**
 * Usage events of the app (category, action and an optional label). They are written to the app's
 * log, and not at all once the user opted out of tracking in the settings
 * (pref_key_privacy_tracking_opt_out, read from PreferenceHelper's preferences).
 */
public final class EventTracker {
    /** Same value as R.string.pref_key_privacy_tracking_opt_out. */
    static final String KEY_TRACKING_OPT_OUT = "pref_key_privacy_tracking_opt_out";

    private EventTracker() {
    }

    public static void trackEvent(String category, String action) {
        trackEvent(category, action, null);
    }

    public static void trackEvent(String category, String action, String label) {
        SharedPreferences preferences = PreferenceHelper.preferences;
        if (preferences != null && preferences.getBoolean(KEY_TRACKING_OPT_OUT, false)) {
            return;
        }
        FileLog.info("Event", category + "/" + action + (label == null ? "" : "/" + label));
    }
}
