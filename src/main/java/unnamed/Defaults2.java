/*
 * Holds a zero default; initialization also reads SharedDefaults.INSTANCE.
 */
package unnamed;

public final class Defaults2 {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        SharedDefaults defaults = SharedDefaults.INSTANCE;
    }
}
