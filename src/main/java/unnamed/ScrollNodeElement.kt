/*
 * Describes a ScrollNode2 for a modifier chain: create builds a node from weight and reverse, and
 * update writes the same two values onto an existing node.
 */
package unnamed

class ScrollNodeElement(private val weight: Float, private val reverse: Boolean) : ModifierNodeElement<ScrollNode2>() {

    override fun create(): ScrollNode2 {
        val node = ScrollNode2()
        node.setLayoutWeight(weight)
        node.setFill(reverse)
        return node
    }

    override fun update(node: ScrollNode2) {
        node.setLayoutWeight(weight)
        node.setFill(reverse)
    }

    /**
     * Hashes the same two fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return 31 * java.lang.Float.hashCode(weight) + java.lang.Boolean.hashCode(reverse)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScrollNodeElement) {
            return false
        }
        return weight == other.weight && reverse == other.reverse
    }
}
