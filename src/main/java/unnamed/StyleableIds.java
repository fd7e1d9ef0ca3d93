/*
 * Holds one fixed array of eleven integer attribute resource identifiers.
 */
package unnamed;

public final class StyleableIds {

    public static final int[] attributeIds =
            new int[] {2130968672, 2130968958, 2130969015, 2130969016, 2130969248, 2130969249, 2130969250, 2130969968, 2130969974, 2130970170, 2130970171};

}
