package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;

/**
 * Queues an uncaught exception for the FileLog and then hands it to the handler that was the
 * default before this one (the platform's, which ends the process). Made before it is installed,
 * so the constructor sees the previous default.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            FileLog.errorWithTagAndThrowable("CrashHandler", "Uncaught exception in thread " + thread.getName(), throwable);
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
