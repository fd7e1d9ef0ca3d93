/*
 * A Compose modifier element that creates and updates a ToggleNode and also supplies semantics
 * directly. enabled sets the node's flag and decides whether descendants' semantics merge, and
 * onChange adds the caller's properties.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ToggleNodeElement(
    val onChange: SemanticsPropertyReceiver.() -> Unit,
    val enabled: Boolean
) : ModifierNodeElement<ToggleNode>(), SemanticsModifier {
    override fun create(): ToggleNode {
        // The second argument is always false here, and update leaves it unchanged.
        return ToggleNode(enabled, false, onChange)
    }

    override val semanticsConfiguration: SemanticsConfiguration
        get() = SemanticsConfiguration().also {
            it.isMergingSemanticsOfDescendants = enabled
            onChange.invoke(it)
        }

    /**
     * Used instead of create when an existing node is kept, copying both fields onto it.
     */
    override fun update(node: ToggleNode) {
        node.apply {
            onChange = this@ToggleNodeElement.onChange
            enabled = this@ToggleNodeElement.enabled
        }
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + onChange.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleNodeElement) return false

        if (enabled != other.enabled) return false
        // Lambdas compare by identity, so a new lambda on each recomposition makes the elements
        // unequal and forces an update.
        if (onChange !== other.onChange) return false

        return true
    }
}
