package unnamed

class ScrollSemanticsSuspendLambda(private val scrollableNode: ScrollableNode, private val x: Float, private val y: Float) {

    suspend fun invoke() {
        // x and y packed into one long, x in the upper 32 bits
        val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        m05.a(scrollableNode.Y, offset)
    }
}
