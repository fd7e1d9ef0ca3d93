/*
 * Logs the outcome of a multi-permission request, writing one info line per permission under the
 * Intro tag. It also supplies static helpers that build strings with StringBuilder, or throw
 * exceptions whose messages are built the same way. The callback keeps no state, and none of the
 * helpers depends on it.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.activities.IntroViewActivity;

import java.math.BigDecimal;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Result of the intro's location-permission request; also some string and exception helpers.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Map<String, Boolean>> {
    /**
     * value maps each requested permission name to whether it was granted; a null Boolean fails
     * on unboxing. One line is logged per entry.
     */
    @Override
    public void onActivityResult(Map<String, Boolean> value) {
        int defaultState = IntroViewActivity.defaultState;
        for (Map.Entry<String, Boolean> entry : value.entrySet()) {
            String permission = entry.getKey();
            boolean granted = entry.getValue().booleanValue();
            // For example, key X mapped to false logs "Permission X NOT GRANTED", and true logs
            // "Permission X GRANTED".
            String message = "Permission " + permission + " " + (!granted ? "NOT " : "") + "GRANTED";
            FileLog.Log2.infoWithTag("Intro", message);
        }
    }

    /**
     * A null str1 makes the StringBuilder constructor throw NullPointerException, while a null
     * str2 is appended as the text "null".
     */
    public static final String concat(String str1, String str2) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(str2);
        String result = sb.toString();
        return result;
    }

    /**
     * Returns everything sb holds after the appends, including any earlier content, and leaves sb
     * changed; for example, sb holding "Total: " with 2.50 and " EUR" gives "Total: 2.50 EUR".
     */
    public static final String appendDecimal(StringBuilder sb, BigDecimal bd, String str) {
        sb.append(bd);
        sb.append(str);
        String result = sb.toString();
        return result;
    }

    /**
     * Never returns normally; the message is prefix followed by the object's string form, so a
     * null object reads as "null".
     */
    public static final void throwIllegalState(Object object, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(object);
        String message = sb.toString();
        IllegalStateException e = new IllegalStateException(message);
        throw e;
    }

    /**
     * Both arguments are appended directly after prefix with no separator, so "x=" with 1 and 2
     * gives "x=12".
     */
    public static final void throwIllegalStateWithDetails(String prefix, Object arg1, Object arg2) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(arg1);
        sb.append(arg2);
        String message = sb.toString();
        IllegalStateException e = new IllegalStateException(message);
        throw e;
    }

    public static final void throwRuntime(String message, Throwable cause) {
        RuntimeException e = new RuntimeException(message, cause);
        throw e;
    }

    public static final void throwNoSuchElement() {
        NoSuchElementException e = new NoSuchElementException();
        throw e;
    }
}
