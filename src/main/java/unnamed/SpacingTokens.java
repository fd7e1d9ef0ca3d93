package unnamed;

/**
 * Immutable set of spacing values from zero up through 13XL, plus a recommended square hit box and
 * the inset of an icon inside it. Every field is final and is set only by the constructor.
 */
public final class SpacingTokens {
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
     * Arguments are assigned to the fields of the same name. Every parameter is a float, so two
     * swapped arguments still compile and silently mislabel sizes.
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

    /**
     * The same reference is equal at once. Anything that is not a SpacingTokens, including null,
     * is unequal because instanceof fails.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SpacingTokens) {
                SpacingTokens other = (SpacingTokens) obj;
                // Every field is compared through BorderWidth.areEqual. A new field must be added
                // here, in hashCode and in toString together, or equal objects can hash
                // differently.
                if (BorderWidth.areEqual(this.spacingZero, other.spacingZero) && BorderWidth.areEqual(this.spacingXXS, other.spacingXXS) && BorderWidth.areEqual(this.spacingXS, other.spacingXS) && BorderWidth.areEqual(this.spacingS, other.spacingS) && BorderWidth.areEqual(this.spacingM, other.spacingM) && BorderWidth.areEqual(this.spacingL, other.spacingL) && BorderWidth.areEqual(this.spacingXL, other.spacingXL) && BorderWidth.areEqual(this.spacingXXL, other.spacingXXL) && BorderWidth.areEqual(this.spacing3XL, other.spacing3XL) && BorderWidth.areEqual(this.spacing4XL, other.spacing4XL) && BorderWidth.areEqual(this.spacing5XL, other.spacing5XL) && BorderWidth.areEqual(this.spacing6XL, other.spacing6XL) && BorderWidth.areEqual(this.spacing7XL, other.spacing7XL) && BorderWidth.areEqual(this.spacing8XL, other.spacing8XL) && BorderWidth.areEqual(this.spacing9XL, other.spacing9XL) && BorderWidth.areEqual(this.spacing10XL, other.spacing10XL) && BorderWidth.areEqual(this.spacing11XL, other.spacing11XL) && BorderWidth.areEqual(this.spacing12XL, other.spacing12XL) && BorderWidth.areEqual(this.spacing13XL, other.spacing13XL) && BorderWidth.areEqual(this.recommendedSquareHitBox, other.recommendedSquareHitBox) && BorderWidth.areEqual(this.recommendedSquareHitBoxIconInset, other.recommendedSquareHitBoxIconInset)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from spacingZero's hash times 31. Each later field, in declaration
        // order, is folded in by HashCombiner.combine with 31. The hash of
        // recommendedSquareHitBoxIconInset is added last instead of being combined.
        return Float.hashCode(this.recommendedSquareHitBoxIconInset) + HashCombiner.combine(this.recommendedSquareHitBox, HashCombiner.combine(this.spacing13XL, HashCombiner.combine(this.spacing12XL, HashCombiner.combine(this.spacing11XL, HashCombiner.combine(this.spacing10XL, HashCombiner.combine(this.spacing9XL, HashCombiner.combine(this.spacing8XL, HashCombiner.combine(this.spacing7XL, HashCombiner.combine(this.spacing6XL, HashCombiner.combine(this.spacing5XL, HashCombiner.combine(this.spacing4XL, HashCombiner.combine(this.spacing3XL, HashCombiner.combine(this.spacingXXL, HashCombiner.combine(this.spacingXL, HashCombiner.combine(this.spacingL, HashCombiner.combine(this.spacingM, HashCombiner.combine(this.spacingS, HashCombiner.combine(this.spacingXS, HashCombiner.combine(this.spacingXXS, Float.hashCode(this.spacingZero) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String zero = BorderWidth.asString(this.spacingZero);
        String xxs = BorderWidth.asString(this.spacingXXS);
        String xs = BorderWidth.asString(this.spacingXS);
        String small = BorderWidth.asString(this.spacingS);
        String medium = BorderWidth.asString(this.spacingM);
        String large = BorderWidth.asString(this.spacingL);
        String xl = BorderWidth.asString(this.spacingXL);
        String xxl = BorderWidth.asString(this.spacingXXL);
        String xl3 = BorderWidth.asString(this.spacing3XL);
        String xl4 = BorderWidth.asString(this.spacing4XL);
        String xl5 = BorderWidth.asString(this.spacing5XL);
        String xl6 = BorderWidth.asString(this.spacing6XL);
        String xl7 = BorderWidth.asString(this.spacing7XL);
        String xl8 = BorderWidth.asString(this.spacing8XL);
        String xl9 = BorderWidth.asString(this.spacing9XL);
        String xl10 = BorderWidth.asString(this.spacing10XL);
        String xl11 = BorderWidth.asString(this.spacing11XL);
        String xl12 = BorderWidth.asString(this.spacing12XL);
        String xl13 = BorderWidth.asString(this.spacing13XL);
        String hitBox = BorderWidth.asString(this.recommendedSquareHitBox);
        String hitBoxInset = BorderWidth.asString(this.recommendedSquareHitBoxIconInset);
        // The printed labels are the s4_ names under the S4AvmSpacing prefix, not the Java field
        // names. Renaming a field does not change this output, and reordering a label breaks its
        // pairing with the value before it.
        StringBuilder builder = ErrorLog.startBuilder("S4AvmSpacing(s4_spacing_zero=", zero, ", s4_spacing_XXS=", xxs, ", s4_spacing_XS=");
        CommonUtils.appendAll(builder, xs, ", s4_spacing_S=", small, ", s4_spacing_M=");
        CommonUtils.appendAll(builder, medium, ", s4_spacing_L=", large, ", s4_spacing_XL=");
        CommonUtils.appendAll(builder, xl, ", s4_spacing_XXL=", xxl, ", s4_spacing_3XL=");
        CommonUtils.appendAll(builder, xl3, ", s4_spacing_4XL=", xl4, ", s4_spacing_5XL=");
        CommonUtils.appendAll(builder, xl5, ", s4_spacing_6XL=", xl6, ", s4_spacing_7XL=");
        CommonUtils.appendAll(builder, xl7, ", s4_spacing_8XL=", xl8, ", s4_spacing_9XL=");
        CommonUtils.appendAll(builder, xl9, ", s4_spacing_10XL=", xl10, ", s4_spacing_11XL=");
        CommonUtils.appendAll(builder, xl11, ", s4_spacing_12XL=", xl12, ", s4_spacing_13XL=");
        CommonUtils.appendAll(builder, xl13, ", s4_recommended_square_hit_box=", hitBox, ", s4_recommended_square_hit_box_icon_inset=");
        // The last value is followed only by the closing parenthesis.
        return TokenLogger.finish(builder, hitBoxInset, ")");
    }
}
