package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.activities.IntroViewActivity;

import java.math.BigDecimal;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.KotlinNothingValueException;

public final class PermissionResultHandler implements CompletableFuture.Listener, CaptureHelpers.CaptureResultListener.CaptureCallback, ResultSink {
    @Override
    public boolean accept(TotalCaptureResult capture) {
        // Accepts a capture only when CaptureHelpers.isValid passes with the flag false.
        return CaptureHelpers.isValid(capture, false);
    }

    /**
     * value must be a Map from permission name to Boolean. Any other type fails the cast, and a
     * null Boolean fails on unboxing. One line is logged per entry.
     */
    @Override
    public void onResult(Object value) {
        int defaultState = IntroViewActivity.defaultState;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
            String permission = (String) entry.getKey();
            boolean granted = ((Boolean) entry.getValue()).booleanValue();
            FileLog.Log2 log = FileLog.log;
            // The parts are "Permission ", the name, "NOT " only when denied, then "GRANTED".
            String message = JsonLogger.join("Permission ", permission, " ", !granted ? "NOT " : "", "GRANTED");
            // Throws NullPointerException if FileLog.log is null, even though the call below is
            // static.
            log.getClass();
            FileLog.Log2.infoWithTag("Intro", message);
        }
    }

    public static final String concat(String str1, String str2) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(str2);
        String result = sb.toString();
        return result;
    }

    public static final String appendDecimal(StringBuilder sb, BigDecimal bd, String str) {
        sb.append(bd);
        sb.append(str);
        String result = sb.toString();
        return result;
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw fail(...). The report
     * is made first either way.
     */
    public static final KotlinNothingValueException fail(String str) {
        ErrorReporter.report(str);
        KotlinNothingValueException ex = new KotlinNothingValueException();
        return ex;
    }

    /**
     * Checks the five values in argument order.
     */
    public static final void checkValues(int i1, int i2, int i3, int i4, int i5) {
        LockHandle.check(i1);
        LockHandle.check(i2);
        LockHandle.check(i3);
        LockHandle.check(i4);
        LockHandle.check(i5);
    }

    /**
     * Writes into sb and returns nothing, so the caller reads the result from sb.
     */
    public static final void appendLong(long longValue, StringBuilder sb, String str) {
        Object formatted = BuildInfo.format(longValue);
        sb.append(formatted);
        sb.append(str);
    }

    /**
     * Always throws. The message is the prefix followed directly by the object with no separator,
     * e.g. "bad: " and 5 give "bad: 5".
     */
    public static final void throwIllegalState(Object object, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(object);
        String message = sb.toString();
        IllegalStateException e = new IllegalStateException(message);
        throw e;
    }

    public static final void throwIllegalStateWithDetails(String prefix, Object arg1, Object arg2) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(arg1);
        sb.append(arg2);
        String message = sb.toString();
        IllegalStateException e = new IllegalStateException(message);
        throw e;
    }

    /**
     * Always throws DetailedException, with the three arguments appended to the prefix without
     * separators.
     */
    public static final void throwDetailedError(String prefix, Object arg1, Object arg2, Object arg3) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(arg1);
        sb.append(arg2);
        sb.append(arg3);
        String message = sb.toString();
        DetailedException e = new DetailedException(message);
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
