/*
 * DEFAULT_TIMESTAMP copies BuildInfo.timestamp once, when this class is initialized.
 */
package unnamed;

public final class TimestampDefaults {
    public static final long DEFAULT_TIMESTAMP;

    static {
        int i = BuildInfo.version;
        DEFAULT_TIMESTAMP = BuildInfo.timestamp;
    }
}
