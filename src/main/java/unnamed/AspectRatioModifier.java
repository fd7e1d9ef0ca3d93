/*
 * Sizes a child to a width-to-height ratio. measure turns the incoming constraints and the two
 * ratio fields into exact constraints, measures the child with them, and reports a layout of the
 * child's own size. The child is placed at the origin through a PlacementBlock.
 */
package unnamed;

public final class AspectRatioModifier extends Modifier2.ModifierNode implements MeasuringNode {
    public int ratioHeight;
    public int ratioWidth;

    @Override
    public final MeasuredLayout measure(MeasureHost scope, MeasurableChild measurable, long j) {
        measurable.getClass();
        // Target size packed as width in the high and height in the low 32 bits.
        long size = ConstraintMath.constrain(j, (long) this.ratioWidth << 32 | ((long) this.ratioHeight) & 4294967295L);
        long constraints;
        // Height is unbounded but width is bounded, so the height is derived from the width. For
        // example, with a 16:9 ratio and a width of 320, the height is 9 * 320 / 16 = 180.
        // ratioWidth must be nonzero here.
        if (ConstraintBounds.maxHeight(j) == Integer.MAX_VALUE && ConstraintBounds.maxWidth(j) != Integer.MAX_VALUE) {
            int i = (int) (size >> 32);
            int i2 = (this.ratioHeight * i) / this.ratioWidth;
            constraints = ConstraintMath.create(i, i, i2, i2);
        } else if (ConstraintBounds.maxWidth(j) != Integer.MAX_VALUE || ConstraintBounds.maxHeight(j) == Integer.MAX_VALUE) {
            int i3 = (int) (size >> 32);
            int i4 = (int) (size & 4294967295L);
            constraints = ConstraintMath.create(i3, i3, i4, i4);
        } else {
            // Width is unbounded but height is bounded, so the width is derived from the height.
            // ratioHeight must be nonzero here.
            int i5 = (int) (size & 4294967295L);
            int i6 = (this.ratioWidth * i5) / this.ratioHeight;
            constraints = ConstraintMath.create(i6, i6, i5, i5);
        }
        PlacedItem placed = measurable.measureWith(constraints);
        int i7 = placed.width;
        int i8 = placed.height;
        PlacementBlock placementBlock = new PlacementBlock(placed);
        return scope.createLayout(i7, i8, EmptyMaps.EMPTY, placementBlock);
    }
}
