package unnamed;

import android.util.Log;

/**
 * Reports a broken assumption to logcat without stopping the app, and is the logcat target of
 * FileLog's per-level handlers (d, e, i, v, w, wtf).
 */
public final class Failure {
    public static final Failure INSTANCE = new Failure();
    // The Kotlin callers name the companion as Companion.
    public static final Failure Companion = INSTANCE;
    private static final String TAG = "Failure";

    private Failure() {
    }

    // Logs the message with the current stack; the caller decides how to go on.
    public static void fail(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }

    // For branches that a well-formed value never reaches.
    public static void unreachable() {
        fail("Unreachable code reached");
    }

    public void d(String tag, String msg) { Log.d(tag, msg); }
    public void d(String tag, String msg, Throwable t) { Log.d(tag, msg, t); }
    public void e(String tag, String msg) { Log.e(tag, msg); }
    public void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
    public void i(String tag, String msg) { Log.i(tag, msg); }
    public void i(String tag, String msg, Throwable t) { Log.i(tag, msg, t); }
    public void v(String tag, String msg) { Log.v(tag, msg); }
    public void v(String tag, String msg, Throwable t) { Log.v(tag, msg, t); }
    public void w(String tag, String msg) { Log.w(tag, msg); }
    public void w(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }
    public void wtf(String tag, String msg) { Log.wtf(tag, msg); }
    public void wtf(String tag, String msg, Throwable t) { Log.wtf(tag, msg, t); }
}
