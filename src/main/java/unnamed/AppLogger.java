/*
 * Forwards a tag, message and throwable unchanged to FileLog's debug or error call.
 */
package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;

public final class AppLogger {
    public final void logDebug(final String s, final String s2, final Throwable t) {
        FileLog.debugWithTagAndThrowable(s, s2, t);
    }

    public final void logError(final String s, final String s2, final Throwable t) {
        FileLog.errorWithTagAndThrowable(s, s2, t);
    }
}
