/*
 * Holds a single float constant built from a fixed raw bit pattern.
 */
package unnamed;

public final class HalfValue {
   public static final float VALUE = Float.intBitsToFloat(1056964608);
}
