/*
 * Caches text style, density and font resolver settings and turns a line count into height
 * constraints. Factory.obtain returns the caller's cache, or the last one it built, when every
 * input matches. Otherwise it builds a new cache and stores it in the static cachedInstance.
 * getOffset measures one-line and two-line paragraphs once, keeps the first height and the extra
 * height per line in intercept and slope, and extrapolates linearly for other line counts.
 */
package unnamed;

public final class TextLayoutCache {

    /**
     * The last cache built by Factory.obtain, shared by all callers and replaced on every miss.
     */
    public static TextLayoutCache cachedInstance;
    public final LayoutDirectionType resolver;
    public final TextStyleSpec textStyle;
    public final DensityImpl densityInfo;
    public final FontFamilySpec.Resolver fontLoader;
    public final TextStyleSpec resolvedStyle;
    public float slope;
    public float intercept;

    public TextLayoutCache(LayoutDirectionType resolver, TextStyleSpec textStyle, DensityImpl densityInfo, FontFamilySpec.Resolver fontLoader) {
        this.resolver = resolver;
        this.textStyle = textStyle;
        this.densityInfo = densityInfo;
        this.fontLoader = fontLoader;
        this.resolvedStyle = ColorMath.resolveStyle(textStyle, resolver);
        // NaN marks the measurements as not yet taken, and getOffset fills both on first use.
        this.slope = Float.NaN;
        this.intercept = Float.NaN;
    }

    public static final class Factory {

        // Reuses the given or the last created cache when all inputs match
        public static TextLayoutCache obtain(TextLayoutCache cache, LayoutDirectionType resolver, TextStyleSpec textStyle, DensityProvider density, FontFamilySpec.Resolver fontFamilyResolver) {

            // The resolver and font resolver must be the same objects, the style must be equal
            // after resolving, and density is compared by its density value.
            if (cache != null && resolver == cache.resolver && ColorMath.resolveStyle(textStyle, resolver).equals(cache.textStyle) && density.getDensity() == cache.densityInfo.density && fontFamilyResolver == cache.fontLoader) {
                return cache;
            } else {
                // The static last-built cache is tried next, under the same matching rules.
                TextLayoutCache cached = TextLayoutCache.cachedInstance;
                if (cached != null && resolver == cached.resolver && ColorMath.resolveStyle(textStyle, resolver).equals(cached.textStyle) && density.getDensity() == cached.densityInfo.density && fontFamilyResolver == cached.fontLoader) {
                    return cached;
                } else {
                    TextStyleSpec resolvedStyle = ColorMath.resolveStyle(textStyle, resolver);
                    float densityValue = density.getDensity();
                    float fontScale = density.getFontScale();
                    DensityImpl densityImpl = new DensityImpl(densityValue, fontScale);
                    // The new cache also becomes cachedInstance, so the next call with equal
                    // inputs reuses it.
                    return TextLayoutCache.cachedInstance = new TextLayoutCache(resolver, resolvedStyle, densityImpl, fontFamilyResolver);
                }
            }
        }
    }

    /**
     * Keeps the width bounds and the max height of oldRange and replaces its min height with a
     * height for lineIndex lines.
     */
    public final long getOffset(int lineIndex, long oldRange) {
        float yOffset = this.intercept;
        float scale = this.slope;
        int measuredHeight = 0;
        if (Float.isNaN(yOffset) || Float.isNaN(scale)) {
            // Height of one line, then the extra height of a second line
            yOffset = ParagraphFactory.create(TextConstants.PADDING, this.resolvedStyle, ConstraintFactory.create(0, 0, 15), this.densityInfo, this.fontLoader, 1).getHeight();
            scale = ParagraphFactory.create(TextConstants.DOUBLE_PADDING, this.resolvedStyle, ConstraintFactory.create(0, 0, 15), this.densityInfo, this.fontLoader, 2).getHeight() - yOffset;
            this.intercept = yOffset;
            this.slope = scale;
        }

        if (lineIndex != 1) {
            // Linear estimate: with lineIndex 3, a one-line height of 20 and an increment of 18,
            // round(18 × 2 + 20) = 56, before clamping.
            int rounded = Math.round(scale * (lineIndex - 1) + yOffset);
            // A negative estimate leaves the height at 0; for example, lineIndex 0 gives the
            // intercept minus the slope, which is negative when the slope is larger.
            if (rounded >= 0) {
                measuredHeight = rounded;
            }
            int maxHeight = ConstraintBits.maxHeight(oldRange);
            // Clamped to the max height, so the new min never exceeds the max.
            if (measuredHeight > maxHeight) {
                measuredHeight = maxHeight;
            }
        } else {
            // A single line keeps the min height that oldRange already has and does not use the
            // measured one.
            measuredHeight = ConstraintBits.minHeight(oldRange);
        }

        int maxHeight = ConstraintBits.maxHeight(oldRange);
        return ConstraintFactory.of(ConstraintBits.minWidth(oldRange), ConstraintBits.maxWidth(oldRange), measuredHeight, maxHeight);
    }
}
