/*
 * A padding modifier element that checks its four insets when constructed. It builds a PaddingNode
 * from them in create and copies them onto an existing node in update. equals and hashCode cover
 * the same five values, so two elements with equal insets compare and hash alike.
 */
package unnamed

internal class PaddingElement(
    val start: Dp,
    val top: Dp,
    val end: Dp,
    val bottom: Dp,
    val inspectorInfo: ComposeCallback<InspectorInfo, Unit>
) : ModifierNodeElement2<PaddingNode>() {
    /**
     * A negative inset throws IllegalArgumentException: -1 dp fails. NaN passes, because NaN >= 0
     * is false but isNaN() is true.
     */
    init {
        // unspecified (NaN) values are allowed
        require(
            (start.value >= 0f || start.value.isNaN()) and
                    (top.value >= 0f || top.value.isNaN()) and
                    (end.value >= 0f || end.value.isNaN()) and
                    (bottom.value >= 0f || bottom.value.isNaN())
        ) {
            "Padding must be non-negative"
        }
    }

    /**
     * Always true, so every node gets rtlAware = true, and this field never makes two elements
     * unequal.
     */
    val rtlAware = true

    override fun create() =
        PaddingNode(
            start = start,
            top = top,
            end = end,
            bottom = bottom,
            rtlAware = rtlAware
        )

    /**
     * Overwrites every field on the given node, so the node ends up matching this element whatever
     * it held before.
     */
    override fun update(node: PaddingNode) {
        node.start = start
        node.top = top
        node.end = end
        node.bottom = bottom
        node.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingElement ?: return false
        return start == otherModifier.start &&
                top == otherModifier.top &&
                end == otherModifier.end &&
                bottom == otherModifier.bottom &&
                rtlAware == otherModifier.rtlAware
    }

    /**
     * Combines the fields that equals compares, in the same order, with the usual multiply-by-31
     * fold, so equal elements hash equally.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }
}
