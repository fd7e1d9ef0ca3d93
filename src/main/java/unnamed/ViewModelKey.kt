/*
 * A Compose modifier element that builds a ViewModelNode with a listener created from params for
 * ownerId. On update it detaches the node's old listener and attaches a freshly created one.
 * equals and hashCode use only ownerId and params, so update runs only when either of them
 * changes.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ViewModelKey(
    val ownerId: im2,
    val params: ViewModelParams
) : ModifierNodeElement<ViewModelNode>() {
    override fun create(): ViewModelNode {
        val listener = params.createListener(ownerId)
        return ViewModelNode().also {
            it.listener = listener
            it.attachListener(listener)
        }
    }

    override fun update(node: ViewModelNode) {
        val listener = params.createListener(ownerId)
        node.detachListener(node.listener)
        node.listener = listener
        node.attachListener(listener)
    }

    override fun hashCode(): Int {
        var result = ownerId.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewModelKey) return false

        if (ownerId != other.ownerId) return false
        if (params != other.params) return false

        return true
    }
}
