/*
 * Lays out a child that scrolls along one axis. The child is measured without a limit along that
 * axis and this node takes at most the parent's maximum. The overflow is published to the shared
 * scroll state as the maximum scroll value, together with the viewport and content sizes.
 * Measuring also clamps the current scroll value to the new maximum. Semantics expose a scroll
 * range for the active axis, built from listeners on this node.
 */
package unnamed;

public final class ScrollingLayoutModifier extends Modifier2.ModifierNode implements MeasureModifierNode, SemanticsModifierNode {

    /**
     * Selects the scroll axis: true scrolls vertically and false horizontally. It affects
     * measuring, intrinsics and semantics.
     */
    public boolean vertical;
    /**
     * Must be set before measure runs, which writes into it.
     */
    public ScrollPositionState state;

    @Override
    public final int minIntrinsicWidth(androidx.compose.ui.node.NodeMeasureScope receiver, IntrinsicMeasurableItem measurable, int offeredHeight) {
        return measurable.minIntrinsicWidth(!vertical ? Integer.MAX_VALUE : offeredHeight);
    }

    @Override
    public final MeasureOutcome measure(MeasureContext measure, MeasurableItem measurable, long constraints) {
        long childConstraints;
        PlaceableItem placeable;

        if (vertical) {
            // Vertically, the child keeps the parent's maximum width but may grow to any height
            // from zero.
            childConstraints = ConstraintsUtils.copy(constraints, 0, ConstraintsUtils.maxWidth(constraints), 0, Integer.MAX_VALUE, 5);

            // An unbounded parent height fails here, because the overflow below would have no
            // finite viewport to scroll within.
            if (ConstraintsUtils.maxHeight(constraints) == Integer.MAX_VALUE) {
                Checks.fail("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else {
            childConstraints = ConstraintsUtils.copy(constraints, 0, Integer.MAX_VALUE, 0, ConstraintsUtils.maxHeight(constraints), 5);
            if (ConstraintsUtils.maxWidth(constraints) == Integer.MAX_VALUE) {
                Checks.fail("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        }

        // The child is measured only after the unbounded-constraint check.
        placeable = measurable.measure(childConstraints);

        // Each dimension is the smaller of the child's size and the parent's maximum. For a 500
        // max height and a 1200 tall child, the height is 500.
        int width = ConstraintsUtils.maxWidth(constraints);
        if (placeable.width < width) {
            width = placeable.width;
        }
        int height = ConstraintsUtils.maxHeight(constraints);
        if (placeable.height < height) {
            height = placeable.height;
        }

        // The overflow is the scroll range: 1200 - 500 gives 700. A child that fits gives 0, as
        // its size equals the chosen size.
        int scrollHeight = placeable.height - height;
        int scrollWidth = placeable.width - width;
        int scroll = vertical ? scrollHeight : scrollWidth;

        // Update the state.
        ScrollPositionState scrollerState = state;
        // The maximum is published before the current value is clamped to it.
        scrollerState.maxValue.setValue(scroll);
        SnapshotFrame current = SnapshotFrame.Companion.currentThreadSnapshot();
        ComposeCallback<Object, UnitValue> previousTrackRead =
                (current != null ? current.readObserver() : null);
        // The current value is read with read observation suspended, so this read does not
        // register with the caller's read observer.
        SnapshotFrame previous = SnapshotFrame.Companion.makeCurrentNonObservable(current);
        try {
            // After content shrinks, a value past the new maximum is pulled back; 900 with a
            // maximum of 700 becomes 700.
            if (scrollerState.value.getValue() > scroll) {
                scrollerState.value.setValue(scroll);
            }
        } finally {
            // The previous snapshot and observer are restored in finally, even if the clamp
            // throws.
            SnapshotFrame.Companion.restoreNonObservable(current, previous, previousTrackRead);
        }

        // The viewport is this node's size on the scroll axis, and the content size is the child's
        // full size on it.
        int viewportSize = vertical ? height : width;
        state.viewportSize.setValue(viewportSize);
        int contentSize = vertical ? placeable.height : placeable.width;
        state.contentSize.setValue(contentSize);

        // Placement gets the computed scroll range and the measured child, and the layout reports
        // no alignment lines.
        return measure.layout(width, height, EmptyMaps.INSTANCE, new ScrollPlacementBlock(this, scroll, placeable));
    }

    @Override
    public final int minIntrinsicHeight(androidx.compose.ui.node.NodeMeasureScope receiver, IntrinsicMeasurableItem measurable, int offeredHeight) {
        return measurable.minIntrinsicHeight(vertical ? Integer.MAX_VALUE : offeredHeight);
    }

    @Override
    public final void applySemantics(SemanticsConfig semantics) {
        // Marks the node as a traversal group, then sets the range under the vertical or
        // horizontal key, never both.
        semantics.set(SemanticsKeys.TRAVERSAL_GROUP, Boolean.TRUE);
        AxisRange range = new AxisRange(new SuccessListener(this, (byte) 3), new FailureListener(this, (byte) 2));
        if (vertical) {
            semantics.set(SemanticsKeys.VERTICAL_SCROLL_RANGE, range);
            return;
        }
        semantics.set(SemanticsKeys.HORIZONTAL_SCROLL_RANGE, range);
    }

    @Override
    public final int maxIntrinsicHeight(androidx.compose.ui.node.NodeMeasureScope receiver, IntrinsicMeasurableItem measurable, int offeredHeight) {
        return measurable.maxIntrinsicHeight(vertical ? Integer.MAX_VALUE : offeredHeight);
    }

    @Override
    public final int maxIntrinsicWidth(androidx.compose.ui.node.NodeMeasureScope receiver, IntrinsicMeasurableItem measurable, int offeredHeight) {
        return measurable.maxIntrinsicWidth(!vertical ? Integer.MAX_VALUE : offeredHeight);
    }
}
