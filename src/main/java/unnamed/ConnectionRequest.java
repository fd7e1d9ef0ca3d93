package unnamed;

import java.util.Locale;

/** Kind of device that a login or a text is meant for. */
public enum ConnectionRequest {
    BOX,
    REPEATER,
    POWERLINE,
    UNKNOWN;

    /** The kind named by a device's connection type ("box", "Repeater", ...); UNKNOWN for null or others. */
    public static ConnectionRequest parse(String connectionType) {
        if (connectionType != null) {
            for (ConnectionRequest kind : values()) {
                if (kind.name().equals(connectionType.trim().toUpperCase(Locale.ROOT))) {
                    return kind;
                }
            }
        }
        return UNKNOWN;
    }
}
