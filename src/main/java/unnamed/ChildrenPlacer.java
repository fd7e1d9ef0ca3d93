/*
 * Places the captured placeables in array order inside a placement scope. Each child's first
 * coordinate comes from its own CrossAxisAlignment in parent data when present, or else from the
 * arrangement's alignment. Its second coordinate is the value at the same index in crossAxisSizes.
 * An empty array places nothing and just returns Unit.
 */
package unnamed;

public final class ChildrenPlacer implements Placeable2 {

    @Override
    public final Object place(Object o) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) o;
        Placeable[] measurables = this.measurables;
        int i = 0;
        for (Placeable measurable : measurables) {
            int next = i + 1;
            Object data = measurable.getParentData();
            LayoutParentData parentData = null;
            // Parent data of any other type, or null, is treated as having no alignment, so the
            // arrangement's alignment is used.
            if (data instanceof LayoutParentData) {
                parentData = (LayoutParentData) data;
            }
            LayoutDirection layoutDirection = scope.getLayoutDirection();
            CrossAxisAlignment alignment = null;
            if (parentData != null) {
                alignment = parentData.crossAxisAlignment;
            }
            // A child alignment gets spacing, the direction and the placeable. The fallback gets
            // the placeable's width, spacing and the direction.
            Placeable.PlacementScope.place(layout, measurable, alignment != null ? alignment.align(spacing, layoutDirection, measurable) : arrangement.alignment.align(measurable.width, spacing, layoutDirection), crossAxisSizes[i]);
            i = next;
        }
        return Unit.INSTANCE;
    }

    public ChildrenPlacer(Placeable[] measurables, ArrangementSpec arrangement, int spacing, MeasureScope scope, int[] crossAxisSizes) {
        this.measurables = measurables;
        this.arrangement = arrangement;
        this.spacing = spacing;
        this.scope = scope;
        this.crossAxisSizes = crossAxisSizes;
    }

    // Captured values
    public final Placeable[] measurables;
    public final ArrangementSpec arrangement;
    public final int spacing;
    public final MeasureScope scope;
    /**
     * Read in step with measurables, so it must have at least as many entries or placement throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] crossAxisSizes;
}
