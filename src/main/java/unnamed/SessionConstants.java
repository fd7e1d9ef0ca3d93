/*
 * Holds the constant INVALID_ID with value 0.
 */
package unnamed;

import java.util.HashMap;

public final class SessionConstants {
    public static final int INVALID_ID = 0;

    static {
        new HashMap<>();
    }
}
