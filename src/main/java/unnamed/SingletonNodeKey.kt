package unnamed

internal object SingletonNodeKey : rk3<StatelessNode>() {

    /**
     * Equal only to this very object, which keeps the fixed hash consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 1019320052
    }

    override fun k(): StatelessNode {
        return StatelessNode()
    }

    override fun u(node: StatelessNode) {
        // The node holds no state, so there is nothing to update.
    }
}
