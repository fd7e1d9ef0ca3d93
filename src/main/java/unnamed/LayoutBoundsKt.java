/*
 * Returns ZERO for a detached node. Otherwise the bounds come from the node's coordinator, through
 * the root coordinates, with includeBorder passed on only when includeFixedPosition is false.
 */
package unnamed;

public final class LayoutBoundsKt {
    public static final ScopeRect getLayoutBounds(Modifier2.ModifierNode modifierNode, boolean includeFixedPosition, boolean includeBorder) {
        if (!modifierNode.node.isAttached) {
            return ScopeRect.ZERO;
        }
        if (!includeFixedPosition) {
            androidx.compose.ui.node.k coordinator = DelegatableNodes.requireCoordinator(modifierNode, 8);
            return FlowDatabase.findRootCoordinates(coordinator).D(coordinator, includeBorder);
        }
        androidx.compose.ui.node.k coordinator = DelegatableNodes.requireCoordinator(modifierNode, 8);
        return coordinator.F1();
    }
}
