/*
 * Holds 21 float spacing values, treated as Dp, as an immutable value object. equals, hashCode and
 * toString each visit the fields in declaration order. equals uses Float.compare, hashCode folds
 * Float.hashCode results through combine, and toString formats each value with dpString. No method
 * depends on call order or on any state beyond the final fields.
 */
package unnamed;

public final class SpacingTokens {
    /**
     * Values are plain floats. NaN is the only value toString treats specially, printing it as
     * Dp.Unspecified.
     */
    public final float spacingZero;
    public final float spacingXXS;
    public final float spacingXS;
    public final float spacingS;
    public final float spacingM;
    public final float spacingL;
    public final float spacingXL;
    public final float spacingXXL;
    public final float spacing3XL;
    public final float spacing4XL;
    public final float spacing5XL;
    public final float spacing6XL;
    public final float spacing7XL;
    public final float spacing8XL;
    public final float spacing9XL;
    public final float spacing10XL;
    public final float spacing11XL;
    public final float spacing12XL;
    public final float spacing13XL;
    public final float recommendedSquareHitBox;
    public final float recommendedSquareHitBoxIconInset;

    /**
     * All 21 arguments are positional floats in field declaration order. Swapping two of them
     * still compiles and silently moves a token.
     */
    public SpacingTokens(float spacingZero, float spacingXXS, float spacingXS, float spacingS, float spacingM, float spacingL, float spacingXL, float spacingXXL, float spacing3XL, float spacing4XL, float spacing5XL, float spacing6XL, float spacing7XL, float spacing8XL, float spacing9XL, float spacing10XL, float spacing11XL, float spacing12XL, float spacing13XL, float recommendedSquareHitBox, float recommendedSquareHitBoxIconInset) {
        this.spacingZero = spacingZero;
        this.spacingXXS = spacingXXS;
        this.spacingXS = spacingXS;
        this.spacingS = spacingS;
        this.spacingM = spacingM;
        this.spacingL = spacingL;
        this.spacingXL = spacingXL;
        this.spacingXXL = spacingXXL;
        this.spacing3XL = spacing3XL;
        this.spacing4XL = spacing4XL;
        this.spacing5XL = spacing5XL;
        this.spacing6XL = spacing6XL;
        this.spacing7XL = spacing7XL;
        this.spacing8XL = spacing8XL;
        this.spacing9XL = spacing9XL;
        this.spacing10XL = spacing10XL;
        this.spacing11XL = spacing11XL;
        this.spacing12XL = spacing12XL;
        this.spacing13XL = spacing13XL;
        this.recommendedSquareHitBox = recommendedSquareHitBox;
        this.recommendedSquareHitBoxIconInset = recommendedSquareHitBoxIconInset;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true before any field is read. A null or non-SpacingTokens argument
        // fails the instanceof test and returns false.
        if (this != obj) {
            if (obj instanceof SpacingTokens) {
                // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as different from
                // -0.0f. This matches Float.hashCode, so two instances with NaN in the same slot
                // are equal and hash alike.
                SpacingTokens other = (SpacingTokens) obj;
                // Every field is compared as a Dp (Float.compare). A new field must be added
                // here, in hashCode and in toString together, or equal objects can hash
                // differently.
                if (Float.compare(this.spacingZero, other.spacingZero) == 0 && Float.compare(this.spacingXXS, other.spacingXXS) == 0 && Float.compare(this.spacingXS, other.spacingXS) == 0 && Float.compare(this.spacingS, other.spacingS) == 0 && Float.compare(this.spacingM, other.spacingM) == 0 && Float.compare(this.spacingL, other.spacingL) == 0 && Float.compare(this.spacingXL, other.spacingXL) == 0 && Float.compare(this.spacingXXL, other.spacingXXL) == 0 && Float.compare(this.spacing3XL, other.spacing3XL) == 0 && Float.compare(this.spacing4XL, other.spacing4XL) == 0 && Float.compare(this.spacing5XL, other.spacing5XL) == 0 && Float.compare(this.spacing6XL, other.spacing6XL) == 0 && Float.compare(this.spacing7XL, other.spacing7XL) == 0 && Float.compare(this.spacing8XL, other.spacing8XL) == 0 && Float.compare(this.spacing9XL, other.spacing9XL) == 0 && Float.compare(this.spacing10XL, other.spacing10XL) == 0 && Float.compare(this.spacing11XL, other.spacing11XL) == 0 && Float.compare(this.spacing12XL, other.spacing12XL) == 0 && Float.compare(this.spacing13XL, other.spacing13XL) == 0 && Float.compare(this.recommendedSquareHitBox, other.recommendedSquareHitBox) == 0 && Float.compare(this.recommendedSquareHitBoxIconInset, other.recommendedSquareHitBoxIconInset) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Worked for an all-zero instance: Float.hashCode(0f) is 0, so the start is 0 * 31 = 0. Every
     * combine step then gives (0 + 0) * 31 = 0, and the final hash is 0. Changing the fold order
     * changes hashes but not equality.
     */
    @Override
    public final int hashCode() {
        // The hash starts from spacingZero's hash times 31. Each later field, in declaration
        // order, is folded in as (hash + field hash) * 31. The hash of
        // recommendedSquareHitBoxIconInset is added last instead of being combined.
        return Float.hashCode(this.recommendedSquareHitBoxIconInset) + combine(this.recommendedSquareHitBox, combine(this.spacing13XL, combine(this.spacing12XL, combine(this.spacing11XL, combine(this.spacing10XL, combine(this.spacing9XL, combine(this.spacing8XL, combine(this.spacing7XL, combine(this.spacing6XL, combine(this.spacing5XL, combine(this.spacing4XL, combine(this.spacing3XL, combine(this.spacingXXL, combine(this.spacingXL, combine(this.spacingL, combine(this.spacingM, combine(this.spacingS, combine(this.spacingXS, combine(this.spacingXXS, Float.hashCode(this.spacingZero) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // All 21 strings are built first and then joined. The printed labels differ from the field
        // names, so adding a field means writing its label by hand.
        String zero = dpString(this.spacingZero);
        String xxs = dpString(this.spacingXXS);
        String xs = dpString(this.spacingXS);
        String small = dpString(this.spacingS);
        String medium = dpString(this.spacingM);
        String large = dpString(this.spacingL);
        String xl = dpString(this.spacingXL);
        String xxl = dpString(this.spacingXXL);
        String xl3 = dpString(this.spacing3XL);
        String xl4 = dpString(this.spacing4XL);
        String xl5 = dpString(this.spacing5XL);
        String xl6 = dpString(this.spacing6XL);
        String xl7 = dpString(this.spacing7XL);
        String xl8 = dpString(this.spacing8XL);
        String xl9 = dpString(this.spacing9XL);
        String xl10 = dpString(this.spacing10XL);
        String xl11 = dpString(this.spacing11XL);
        String xl12 = dpString(this.spacing12XL);
        String xl13 = dpString(this.spacing13XL);
        String hitBox = dpString(this.recommendedSquareHitBox);
        String hitBoxInset = dpString(this.recommendedSquareHitBoxIconInset);
        // Each value prints as the float followed by .dp, so 4f appears as 4.0.dp and NaN appears
        // as Dp.Unspecified.
        StringBuilder builder = new StringBuilder("S4AvmSpacing(s4_spacing_zero=").append(zero).append(", s4_spacing_XXS=").append(xxs).append(", s4_spacing_XS=");
        builder.append(xs).append(", s4_spacing_S=").append(small).append(", s4_spacing_M=");
        builder.append(medium).append(", s4_spacing_L=").append(large).append(", s4_spacing_XL=");
        builder.append(xl).append(", s4_spacing_XXL=").append(xxl).append(", s4_spacing_3XL=");
        builder.append(xl3).append(", s4_spacing_4XL=").append(xl4).append(", s4_spacing_5XL=");
        builder.append(xl5).append(", s4_spacing_6XL=").append(xl6).append(", s4_spacing_7XL=");
        builder.append(xl7).append(", s4_spacing_8XL=").append(xl8).append(", s4_spacing_9XL=");
        builder.append(xl9).append(", s4_spacing_10XL=").append(xl10).append(", s4_spacing_11XL=");
        builder.append(xl11).append(", s4_spacing_12XL=").append(xl12).append(", s4_spacing_13XL=");
        builder.append(xl13).append(", s4_recommended_square_hit_box=").append(hitBox).append(", s4_recommended_square_hit_box_icon_inset=");
        return builder.append(hitBoxInset).append(")").toString();
    }

    /**
     * Adds the value's Float.hashCode to the running hash and multiplies by factor, which is 31 in
     * every call here. Example: hash 31 and value 1.0f give (31 + 1065353216) * 31, which exceeds
     * the int range and wraps around as Java int arithmetic does.
     */
    private static int combine(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** A Dp as Compose prints it. */
    private static String dpString(float value) {
        // Float concatenation uses Java's float text, so 16f becomes 16.0.dp and an infinite value
        // becomes Infinity.dp.
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
