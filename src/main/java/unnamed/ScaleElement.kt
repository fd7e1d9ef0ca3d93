/*
 * Creates a ScaleNode holding scale and, on update, copies scale into the existing node. Compose
 * calls update only when the elements are unequal, and equality compares scale, while hashCode
 * uses scale.a.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class ScaleElement(val scale: gu.a) : ModifierNodeElement<ScaleNode>() {
    override fun create() = ScaleNode().apply {
        this.scale = this@ScaleElement.scale
    }

    override fun update(node: ScaleNode) {
        node.scale = scale
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? ScaleElement ?: return false
        return scale == otherElement.scale
    }

    override fun hashCode(): Int = scale.a.hashCode()
}
