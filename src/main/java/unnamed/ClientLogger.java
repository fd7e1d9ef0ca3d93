package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;

/**
 * Writes the router client's log lines and errors to the FileLog under one tag.
 */
public final class ClientLogger extends CallbackBase {
    public final String tag;

    public ClientLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void onMessage(String message) {
        FileLog.Log2.debugWithTag(tag, message);
    }

    @Override
    public void onError(Exception exception) {
        FileLog.Log2.errorWithTagAndThrowable(tag, String.valueOf(exception.getMessage()), exception);
    }
}
