/*
 * A shadow modifier element described by elevation, shape, clip and two colors. create gives a new
 * ShadowNode a ConfigApplier built from this element. update replaces the node's applier and, when
 * the node is attached, passes the new applier to its coordinator. equals, hashCode and toString
 * all cover the same five properties.
 */
package unnamed

class ShadowGraphicsLayerElement(
    val elevation: Dp,
    val shape: ContentColorValue,
    val clip: Boolean,
    val ambientColor: Color,
    val spotColor: Color,
) : ModifierNodeElement2<ShadowNode>() {

    /**
     * Compares the five properties one by one and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowGraphicsLayerElement) return false

        if (elevation != other.elevation) return false
        if (shape != other.shape) return false
        if (clip != other.clip) return false
        if (ambientColor != other.ambientColor) return false
        if (spotColor != other.spotColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = elevation.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + clip.hashCode()
        result = 31 * result + ambientColor.hashCode()
        result = 31 * result + spotColor.hashCode()
        return result
    }

    override fun create(): ShadowNode {
        return ShadowNode(ConfigApplier(this))
    }

    override fun update(node: ShadowNode) {
        // The applier is replaced even on a detached node, so the node holds current values
        // whenever it is attached later.
        node.applier = ConfigApplier(this)

        // The coordinator call runs only while the node is attached; a detached node just keeps
        // the new applier.
        if (node.node.isAttached) {
            node.requireCoordinator(2).D?.G1(node.applier, true)
        }
    }

    override fun toString(): String {
        return "ShadowGraphicsLayerElement(" +
                "elevation=$elevation, " +
                "shape=$shape, " +
                "clip=$clip, " +
                "ambientColor=$ambientColor, " +
                "spotColor=$spotColor" +
                ")"
    }
}
