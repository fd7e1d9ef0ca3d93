/*
 * Wraps the default SharedPreferences in static state. PreferenceUtils.instantiate must run first.
 * After that, savePreference writes String, Long, Boolean or Integer values, and loadPreference
 * copies a stored value under the name given by PreferenceKeys.keyMap. isLocationServiceDenied
 * reads one flag. WifiBand names the keys for band-support flags.
 */
package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceHelper {

    public static PreferenceHelper instance;
    public static SharedPreferences preferences;

    /**
     * Each constant carries its preference key string, which getKey returns.
     */
    public enum WifiBand {

        BAND_5GHZ("has_dual_band_support"),
        BAND_6GHZ("has_6g_band_support"),
        BAND_60GHZ("has_60g_band_support");

        private final String key;

        WifiBand(String key) {
            this.key = key;
        }

        public final String getKey() {
            return key;
        }
    }

    public static final class PreferenceUtils {

        public static void instantiate(Context mContext) {
            mContext.getClass();
            // Only the first call opens the default preferences file (<package>_preferences,
            // private mode). Later calls with another Context keep the first file.
            if (instance == null) {
                instance = new PreferenceHelper();
                preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            }
        }

        /**
         * Copies the stored value of key to the name mapped for it in PreferenceKeys.keyMap. It does
         * nothing if there is no mapping, the mapping is empty, or the key is absent. Types other
         * than String, long, boolean and int are skipped.
         */
        public static void loadPreference(String key, SharedPreferences preferences, Class<?> clazz) {
            PreferenceKeys.keyMap.getClass();
            String value = PreferenceKeys.keyMap.get(key);
            if (value != null && value.length() > 0 && preferences.contains(key)) {
                // Reads with the getter that matches clazz and passes the boxed result to
                // savePreference, whose type test picks the matching put. For example, Long.TYPE
                // reads getLong, boxes to Long and is written with putLong. If the stored type
                // differs, the getter throws ClassCastException.
                if (Intrinsics.areEqual(clazz, String.class)) savePreference(preferences.getString(key, ""), value);
                else if (Intrinsics.areEqual(clazz, Long.TYPE)) savePreference(preferences.getLong(key, 0), value);
                else if (Intrinsics.areEqual(clazz, Boolean.TYPE)) savePreference(preferences.getBoolean(key, false), value);
                else if (Intrinsics.areEqual(clazz, Integer.TYPE)) savePreference(preferences.getInt(key, 0), value);
            }
        }

        public static void savePreference(Object o, String str) {
            // The return means nothing is written before instantiate, even if Failure.fail
            // returns.
            if (instance == null) {
                Failure.fail("You need to instantiate the PreferenceHelper first - call PreferenceHelper.instantiate()");
                return;
            }
            // A null value is only logged under tag DBG, and any value already stored for the key
            // is kept.
            if (o == null) {
                FileLog.Log2 log2 = FileLog.log;
                String tag = "DBG";
                log2.getClass();
                FileLog.Log2.debugWithTag(tag, "Value null for preference '" + str + "' ignored!");
                return;
            }
            // getClass of a boxed value is its wrapper class, so the Long.class, Boolean.class and
            // Integer.class tests are the ones that match. Double or Float values fail as
            // unsupported.
            Class<?> type = o.getClass();
            SharedPreferences sharedPreferences = preferences;
            sharedPreferences.getClass();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (type.equals(String.class) || type.equals(String.class)) {
                edit.putString(str, (String) o);
            } else if (type.equals(Long.class) || type.equals(Long.TYPE) || type.equals(Long.TYPE)) {
                edit.putLong(str, (Long) o);
            } else if (type.equals(Boolean.class) || type.equals(Boolean.TYPE) || type.equals(Boolean.TYPE)) {
                edit.putBoolean(str, (Boolean) o);
            } else if (type.equals(Integer.class) || type.equals(Integer.TYPE) || type.equals(Integer.TYPE)) {
                edit.putInt(str, (Integer) o);
            } else {
                Failure.fail("Unsupported type " + o.getClass());
                return;
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            edit.apply();
        }

        public static boolean isLocationServiceDenied() {
            // Returns false, without failing, when instantiate has never run.
            SharedPreferences sp = preferences;
            return (sp != null) && sp.getBoolean("location_service_denied", false);
        }
    }
}
