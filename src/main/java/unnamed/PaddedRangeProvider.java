package unnamed;

public final class PaddedRangeProvider implements ContentColorValue {

    public static final PaddedRangeProvider INSTANCE = new PaddedRangeProvider();

    @Override
    public final ShapeBounds createBounds(long size, LayoutDirection layoutDirection, Density density) {
        // The bounds extend 30 density-scaled units past each horizontal edge. At density 2.0 and
        // a width of 100, the left and right edges are -60 and 160.
        float padding = density.toPx(30.0f);
        // size packs the width in the high and the height in the low 32 bits
        return new ShapeBounds.RectBoundsShape(new ScopeRect(-padding, 0.0f, Float.intBitsToFloat((int) (size >> 32)) + padding,
                Float.intBitsToFloat((int) (size & 0xffffffffL))));
    }
}
