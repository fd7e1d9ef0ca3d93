/*
 * Describes a Compose modifier whose node type is DraggableNode, built from seven values. create
 * builds a fresh node from them, and update copies each value onto a node that already exists.
 * equals and hashCode let Compose tell whether the element changed, and so whether update has to
 * run on the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class DraggableNodeElement(
    val owner: StateOwner<ObservedState>,
    val busyEvents: StateOwner<ObservedState>.Key<PrimaryValue, ValueData>?,
    val sourceEvents: StateOwner<ObservedState>.Key<SecondaryValue, ValueData>?,
    val layoutRule: LayoutRule,
    val pointerPolicy: PointerPolicy,
    val enabledFlag: Action2<Boolean>,
    val scrollState: LayerSettings
) : ModifierNodeElement<DraggableNode>() {
    override fun create(): DraggableNode = DraggableNode(
        owner,
        busyEvents,
        sourceEvents,
        layoutRule,
        pointerPolicy,
        enabledFlag,
        scrollState,
    )

    override fun update(node: DraggableNode) {
        node.owner = owner
        node.busyEvents = busyEvents
        node.sourceEvents = sourceEvents
        node.layoutRule = layoutRule
        node.pointerPolicy = pointerPolicy
        node.enabledFlag = enabledFlag
        node.scrollState = scrollState
    }

    /**
     * enabledFlag is compared by identity, so a new Action2 instance counts as a change even if it
     * behaves the same; the other six values use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DraggableNodeElement) {
            if (other.owner == owner && other.busyEvents == busyEvents && other.sourceEvents == sourceEvents &&
                other.layoutRule == layoutRule && other.pointerPolicy == pointerPolicy &&
                other.enabledFlag === enabledFlag && other.scrollState == scrollState
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + (busyEvents?.hashCode() ?: 0)
        result = 31 * result + (sourceEvents?.hashCode() ?: 0)
        // 961 is 31 squared, so the hash advances two steps here, as if a zero term stood between
        // sourceEvents and layoutRule.
        result = 961 * result + layoutRule.hashCode()
        result = 31 * result + pointerPolicy.hashCode()
        result = 31 * result + enabledFlag.hashCode()
        result = 31 * result + scrollState.hashCode()
        return result
    }
}
