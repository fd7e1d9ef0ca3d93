/*
 * Element that builds an ni6 node and copies its three fields into the node on creation (k) and
 * again on update (u).
 */
package unnamed

/**
 * The [rk3] that creates and updates [ni6] nodes.
 */
internal class InteractionElement(
    private val vectorGroup: fb1,
    private val enabled: Boolean,
    private val vectorPath: Function2<xl2, vz2, ql2>,
    private val key: Any
) : rk3<ni6>() {
    override fun k(): lk3.c {
        val node = ni6(0)
        node.A = vectorGroup
        node.B = enabled
        node.C = vectorPath
        return node
    }

    override fun u(node: lk3.c) {
        node as ni6
        node.A = vectorGroup
        node.B = enabled
        node.C = vectorPath
    }

    override fun hashCode(): Int {
        return (CommonUtils.combineHash(vectorGroup.hashCode() * 31, enabled, 31) + key.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionElement) return false
        // vectorGroup is compared by reference and vectorPath is not compared, so a new lambda
        // alone leaves elements equal. key takes part in both equals and hashCode.
        return (vectorGroup === other.vectorGroup && enabled == other.enabled && key == other.key)
    }
}
