package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class ItemKeyProvider(val state: ItemKeyState) : ModifierNodeElement<ItemKeyNode>() {
    override fun create(): ItemKeyNode {
        return state.node
    }

    // The node is held by the state, so there is nothing to update
    override fun update(node: ItemKeyNode) {
    }

    override fun hashCode(): Int {
        return state.node.hashCode()
    }

    /**
     * Identity equality makes every new instance unequal to the previous one, even with the same
     * state.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }
}
