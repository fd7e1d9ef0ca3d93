/*
 * Base modifier node whose four intrinsic size queries pass straight to the measurable with the
 * same int argument, ignoring the scope. The methods are final, so subclasses cannot change this
 * pass-through.
 */
package unnamed;

public abstract class IntrinsicMeasurePolicy extends Modifier2.ModifierNode implements IntrinsicSizeNode {
    @Override
    public final int minIntrinsicWidth(androidx.compose.ui.node.g scope, SizedMeasurable measurable, int i) {
        // The int is forwarded unchanged, and the measurable's own answer is returned as is.
        return measurable.minIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(androidx.compose.ui.node.g scope, SizedMeasurable measurable, int i) {
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(androidx.compose.ui.node.g scope, SizedMeasurable measurable, int i) {
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicHeight(androidx.compose.ui.node.g scope, SizedMeasurable measurable, int i) {
        return measurable.maxIntrinsicHeight(i);
    }
}
