package unnamed;

import de.zalriza.android.fundamentals.logger.LogConfig;

public final class LoggingComponent extends ReceiverRegistry {
    /**
     * Null until assigned; helper has no initial value.
     */
    public LogConfig logger = null;
    public ConnectionHelper helper;
}
