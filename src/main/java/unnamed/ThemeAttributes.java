/*
 * Holds one static array of attribute resource ids, filled once when the class initializes.
 */
package unnamed;

public final class ThemeAttributes {
    public static final int[] AFC_ADThemeAttributes;

    static {
        AFC_ADThemeAttributes = new int[]{
                0x101013F,
		0x1010140,
		0x7F0400B1,
		0x7F0400B2,
		0x7F0400B3,
		0x7F0400B5,
		0x7F0400B6,
		0x7F0400B7,
		0x7F040176,
		0x7F040177,
		0x7F040179,
		0x7F04017A,
		0x7F04017C};
    }
}
