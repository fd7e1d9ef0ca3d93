package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;

public final class AppLogger implements DebugLog {
    public final void logDebug(final String s, final String s2, final Throwable t) {
        // getClass only forces a NullPointerException if FileLog.log is null. Its result is
        // unused.
        FileLog.log.getClass();
        FileLog.log2.debugWithTagAndThrowable(s, s2, t);
    }

    public final void logError(final String s, final String s2, final Throwable t) {
        FileLog.log.getClass();
        FileLog.log2.errorWithTagAndThrowable(s, s2, t);
    }
}
