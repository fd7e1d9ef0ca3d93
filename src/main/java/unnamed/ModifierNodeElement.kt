/*
 * A modifier element holding nine settings. create builds a fresh node from them. update writes
 * them into an existing node's delegate, collects which of drawing, alignment, layout and
 * indication changed, passes those flags to applyChanges, and always invalidates the node's layout
 * node. equals and hashCode cover all nine fields, so equal elements hash alike.
 */
package unnamed

class r15(
    private val alignment: le,
    private val state: ir5,
    private val sizeSpec: SizeSpec,
    orientation: Int,
    private val reverse: Boolean,
    private val count: Int,
    enabled: Int,
    private val indication: v15?,
    private val interactionSource: Listener?,
) : ModifierNodeElement2<SelectionCapableStaticTextModifier>() {

    /**
     * Narrowed to a Byte, so values outside -128..127 wrap; for example, 200 is stored as -56.
     */
    private val orientation = orientation.toByte()

    /**
     * Any nonzero value counts as enabled; create and update pass it on as 1 or 0, so 5 becomes 1.
     */
    private val enabled = enabled != 0

    override fun create() = SelectionCapableStaticTextModifier(
        alignment, state, sizeSpec, orientation, reverse, count, if (enabled) 1 else 0,
        indication, interactionSource,
    )

    override fun update(node: SelectionCapableStaticTextModifier) {
        val delegate = node.delegate
        val interactionSource = interactionSource
        // Compared before the delegate's source is overwritten on the next line; otherwise the two
        // would always match.
        val sameSource = interactionSource == delegate.interactionSource
        delegate.interactionSource = interactionSource
        // Drawing must be refreshed when the source changed or the state no longer matches
        val drawChanged = if (sameSource) {
            val current = delegate.state
            // With the same source, drawing changes only if the state is a different instance
            // whose config also fails to match.
            state !== current && !state.config.matches(current.config)
        } else {
            true
        }
        val alignmentChanged = delegate.updateAlignment(alignment)
        val layoutChanged = node.delegate.updateLayout(
            state, if (enabled) 1 else 0, count, reverse, sizeSpec, orientation,
        )
        // Arguments are evaluated left to right, so updateIndication runs after the alignment and
        // layout updates and before applyChanges.
        delegate.applyChanges(drawChanged, alignmentChanged, layoutChanged, delegate.updateIndication(indication))
        node.indication = indication
        // Invalidates on every update, even when no change flag is set.
        NodeUtils.layoutNodeOf(node).invalidate()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is r15) return false
        val element = other
        return interactionSource == element.interactionSource &&
            alignment == element.alignment &&
            state == element.state &&
            sizeSpec == element.sizeSpec &&
            orientation == element.orientation &&
            reverse == element.reverse &&
            count == element.count &&
            enabled == element.enabled &&
            indication == element.indication
    }

    override fun hashCode(): Int {
        // Steps without a term add an empty slot of 0
        var result = alignment.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + sizeSpec.hashCode()
        result = 31 * result
        // The Byte is widened to Int before it is added.
        result = 31 * result + orientation
        result = 31 * result + reverse.hashCode()
        result = 31 * result + count
        result = 31 * result + if (enabled) 1 else 0
        result = 31 * result
        result = 31 * result
        result = 31 * result + (indication?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        return result
    }
}
