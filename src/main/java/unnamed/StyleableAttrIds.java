/*
 * Holds two fixed int arrays of attribute resource ids, one with two entries and one with seven,
 * both filled once in the static initializer.
 */
package unnamed;

// Attribute resource ids of two styleable arrays.
public final class StyleableAttrIds {
    public static final int[] styleableAttrsSmall;
    public static final int[] styleableAttrsLarge;

    static {
        styleableAttrsSmall = new int[]{
                2130969360,
                2130969954,
        };
        styleableAttrsLarge = new int[]{
                16842931,
                2130969380,
                2130969381,
                2130969382,
                2130969431,
                2130969444,
                2130969445,
        };
    }
}
