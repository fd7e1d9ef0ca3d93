/*
 * Layout node that enforces a minimum width and height, each converted to pixels, with NaN meaning
 * no minimum. measure raises a zero incoming minimum to the node's minimum, capped by the incoming
 * maximum, then measures the child and reports the child's size as its own. The four intrinsic
 * methods raise the child's intrinsic size to the same minimums.
 */
package unnamed;

import androidx.compose.ui.node.g;

public final class SizeModifierNode extends Modifier2.ModifierNode implements LayoutMeasureNode {
    public float minWidth;
    public float minHeight;

    @Override
    public final int minIntrinsicHeight(g density, MeasurableIntrinsics intrinsicMeasurable, int width) {

        int height = intrinsicMeasurable.minIntrinsicHeight(width);

        // NaN gives a floor of 0, so the child's height stands. Otherwise the larger value wins;
        // for example, a child of 30 px with a 48 px minimum yields 48.
        int minHeightPx = !Float.isNaN(minHeight) ? density.Q0(minHeight) : 0;
        return height < minHeightPx ? minHeightPx : height;
    }

    @Override
    public final LayoutResult measure(LayoutMeasureScope measureScope, MeasurableChild measurable, long constraints) {

        // A zero minimum is raised to the node's minimum size, kept within 0 and the maximum.
        int minWidthPx;
        // The node's minimum applies only when the incoming minimum is 0, so a nonzero minimum
        // from the parent is kept. For example, a minimum that rounds to 60 px under a maxWidth of
        // 40 becomes 40, and one that rounds to -5 becomes 0.
        if (!Float.isNaN(minWidth) && PackedConstraints.minWidth(constraints) == 0) {
            int widthPx = measureScope.roundToPx(minWidth);
            minWidthPx = PackedConstraints.maxWidth(constraints);
            if (widthPx < 0) {
                widthPx = 0;
            }
            if (widthPx <= minWidthPx) {
                minWidthPx = widthPx;
            }
        } else {
            minWidthPx = PackedConstraints.minWidth(constraints);
        }
        int maxWidth = PackedConstraints.maxWidth(constraints);

        int minHeightPx;
        // Height follows the same rule as width: the minimum is clamped between 0 and maxHeight
        // and used only when the incoming minimum is 0.
        if (!Float.isNaN(minHeight) && PackedConstraints.minHeight(constraints) == 0) {
            int heightPx = measureScope.roundToPx(minHeight);
            minHeightPx = PackedConstraints.maxHeight(constraints);
            if (heightPx < 0) {
                heightPx = 0;
            }
            if (heightPx <= minHeightPx) {
                minHeightPx = heightPx;
            }
        } else {
            minHeightPx = PackedConstraints.minHeight(constraints);
        }

        // The maxima pass through unchanged; only the minima are adjusted.
        MeasuredChild placeable = measurable.measure(ConstraintsFactory.create(minWidthPx, maxWidth, minHeightPx, PackedConstraints.maxHeight(constraints)));

        int width = placeable.width;
        int height = placeable.height;

        PlacementBlock placementBlock = new PlacementBlock(placeable, (byte) 8);

        // The node takes exactly the child's measured width and height and reports no alignment
        // lines.
        return measureScope.layout(width, height, EmptyMaps.INSTANCE, placementBlock);
    }

    @Override
    public final int minIntrinsicWidth(g density, MeasurableIntrinsics intrinsicMeasurable, int height) {

        int width = intrinsicMeasurable.minIntrinsicWidth(height);

        // The max intrinsic width uses the same lower bound, so both width methods return at least
        // the minimum width.
        int minWidthPx = !Float.isNaN(minWidth) ? density.Q0(minWidth) : 0;
        return width < minWidthPx ? minWidthPx : width;
    }

    @Override
    public final int maxIntrinsicWidth(g density, MeasurableIntrinsics intrinsicMeasurable, int height) {

        int width = intrinsicMeasurable.maxIntrinsicWidth(height);

        int minWidthPx = !Float.isNaN(minWidth) ? density.Q0(minWidth) : 0;
        return width < minWidthPx ? minWidthPx : width;
    }

    @Override
    public final int maxIntrinsicHeight(g density, MeasurableIntrinsics intrinsicMeasurable, int width) {

        int height = intrinsicMeasurable.maxIntrinsicHeight(width);

        int minHeightPx = !Float.isNaN(minHeight) ? density.Q0(minHeight) : 0;

        return height < minHeightPx ? minHeightPx : height;
    }
}
