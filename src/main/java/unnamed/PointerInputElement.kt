/*
 * Compose modifier element that builds a PointerInputNode from two keys and a handler, and on
 * update decides whether the node's pointer input has to be reset.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.ModifierNodeElement

class PointerInputElement(
    val key: Any?,
    val extraKey: Any? = null,
    val handler: PointerInputEventHandler
) : ModifierNodeElement<PointerInputNode>() {
    override fun create(): PointerInputNode = PointerInputNode(key, extraKey, handler)

    /**
     * Calls resetPointerInput only when either key differs or the handler's class changes. A new
     * handler of the same class with equal keys, such as a fresh lambda from the same call site,
     * is swapped in without a reset.
     */
    override fun update(node: PointerInputNode) {
        val oldKey1 = node.key
        val keysAreEqual = oldKey1 == key
        node.key = key

        val oldKey2 = node.extraKey
        val keysAreEqual2 = oldKey2 == extraKey && keysAreEqual
        node.extraKey = extraKey

        val oldHandlerClass = node.handler::class
        val newHandlerClass = handler::class
        if (oldHandlerClass != newHandlerClass || !keysAreEqual2) {
            node.resetPointerInput()
        }
        node.handler = handler
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) return false

        if (key != other.key) return false
        if (extraKey != other.extraKey) return false
        // The handler is compared by identity, so a new handler instance makes the elements
        // unequal and update runs.
        if (handler !== other.handler) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (extraKey?.hashCode() ?: 0)
        // 961 is 31 squared, so the handler's hash is mixed in two steps after extraKey.
        result = 961 * result + handler.hashCode()
        return result
    }
}
