/*
 * A modifier element that holds text settings. create turns it into a TextModifierNode, and update
 * pushes its values into an existing node. equals and hashCode cover the same eight fields, so
 * elements with equal settings compare as equal. update compares each field with the node and
 * copies over any that changed. From what differs, it decides whether to rewrite the layout state,
 * request a remeasure, invalidate layout or clean scopes. These requests go out only while the
 * node is attached.
 */
package unnamed

internal class TextElement(
    val text: String,
    val source: TextSource,
    val alignment: TextAlignment,
    type: Int,
    val enabled: Boolean,
    val maxLines: Int,
    singleLine: Int,
    val shape: Shape?,
) : ModifierNodeElement<TextModifierNode>() {

    /**
     * Any nonzero value gives true, and 0 gives false.
     */
    val singleLine: Boolean = singleLine != 0

    /**
     * toByte keeps only the low eight bits, so 300 becomes 44.
     */
    val type: Byte = type.toByte()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextElement ||
            shape != other.shape ||
            text != other.text ||
            source != other.source ||
            alignment != other.alignment ||
            type != other.type ||
            !(enabled == other.enabled && maxLines == other.maxLines && singleLine == other.singleLine)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + alignment.hashCode()
        // type is a Byte and is added as its signed value.
        result = 31 * result + type
        result = 31 * result + enabled.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + if (singleLine) 1 else 0
        result = 31 * result + (shape?.hashCode() ?: 0)
        return result
    }

    override fun create(): TextModifierNode {
        return TextModifierNode().apply {
            text = this@TextElement.text
            source = this@TextElement.source
            alignment = this@TextElement.alignment
            type = this@TextElement.type
            enabled = this@TextElement.enabled
            maxLines = this@TextElement.maxLines
            singleLine = this@TextElement.singleLine
            shape = this@TextElement.shape
        }
    }

    override fun update(node: TextModifierNode) {
        // The comparison is made before the copy, so shapeChanged reflects the node's old shape.
        val shapeChanged = shape != node.shape
        node.shape = shape
        // Drawing has to be refreshed when the shape or the draw state of the source differs.
        val drawChanged = shapeChanged || (source !== node.source && !source.state.isSameAs(node.source.state))
        var textChanged = false
        if (node.text != text) {
            node.text = text
            // The cached layout is dropped so that one built for the old text is never reused.
            node.cachedLayout = null
            textChanged = true
        }
        // This is evaluated before the assignment, so it compares the node's old source with the
        // new one.
        var invalidateLayout = !node.source.matches(source)
        node.source = source
        if (node.singleLine != singleLine) {
            node.singleLine = singleLine
            invalidateLayout = true
        }
        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            invalidateLayout = true
        }
        if (node.enabled != enabled) {
            node.enabled = enabled
            invalidateLayout = true
        }
        if (node.alignment != alignment) {
            node.alignment = alignment
            invalidateLayout = true
        }
        if (node.type != type) {
            node.type = type
            invalidateLayout = true
        }
        // The layout state is rewritten from all seven node fields together, not just the ones
        // that changed.
        if (textChanged || invalidateLayout) {
            with(node.layoutState()) {
                this.text = node.text
                this.source = node.source
                this.alignment = node.alignment
                this.type = node.type
                this.enabled = node.enabled
                this.maxLines = node.maxLines
                this.singleLine = node.singleLine
                // Records this update as a two-bit entry.
                updateHistory = updateHistory shl 2 or 2L
                invalidate()
            }
        }
        if (node.isAttached) {
            // Since && binds tighter than ||, this means textChanged || (drawChanged &&
            // layoutResult != null).
            if (textChanged || drawChanged && node.layoutResult != null) {
                node.requireLayoutNode().requestRemeasure()
            }
            if (textChanged || invalidateLayout) {
                node.requireLayoutNode().invalidateLayout()
                ScopeCleaner.clean(node)
            }
            // When both layout and drawing changed, ScopeCleaner.clean runs twice for the same
            // node.
            if (drawChanged) {
                ScopeCleaner.clean(node)
            }
        }
    }
}
