/*
 * Holds one shared float value spec that uses the standard easing.
 */
package unnamed;

public final class FloatConstants {
   public static final ValueSpec<Float> DEFAULT_FLOAT_BUFFER = new ValueSpec<>(15, Easings.STANDARD, 2);
}
