/*
 * Holds index 0 and a default value packed by SizePacking.pack(0, 0, 15).
 */
package unnamed;

/**
 * Default values.
 */
public final class SizeConstants {
    public static final int DEFAULT_INDEX;

    public static final long DEFAULT_VALUE;

    static {
        DEFAULT_INDEX = 0;
        DEFAULT_VALUE = SizePacking.pack(0, 0, 15);
    }
}
