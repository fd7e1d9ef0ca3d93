/*
 * Lets subclasses choose the constraints their wrapped measurable is measured with. measure then
 * reports the placeable's own width and height with no alignment lines, and places it through a
 * PlacementBlock. Intrinsic heights pass straight through to the wrapped measurable.
 */
package unnamed;

public abstract class MeasureModifierNode extends Modifier.Node implements LayoutModifierNode {

    public abstract boolean isDirectlyMeasured();

    public abstract long measureConstraints(Measurable measurable, long constraints);

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // When isDirectlyMeasured is true, the subclass's constraints are passed through
        // Constraints.constrain together with the incoming ones before measuring. Otherwise they
        // are used unchanged.
        long jMeasureConstraints = measureConstraints(measurable, constraints);
        if (isDirectlyMeasured()) {
            jMeasureConstraints = Constraints.constrain(constraints, jMeasureConstraints);
        }
        Placeable placeable = measurable.measure(jMeasureConstraints);
        return measureScope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, new PlacementBlock(placeable, (byte) 3));
    }

    @Override
    public int minIntrinsicHeight(androidx.compose.ui.node.g scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.minIntrinsicHeight(i);
    }

    @Override
    public int maxIntrinsicHeight(androidx.compose.ui.node.g scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.maxIntrinsicHeight(i);
    }
}
