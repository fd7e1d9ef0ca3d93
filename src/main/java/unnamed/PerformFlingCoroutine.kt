package unnamed

/**
 * Fling performed when scrolling stops: dispatches the velocity to the nested scroll
 * parents before and after [owner] flings and returns the resulting velocity.
 */
class PerformFlingCoroutine(
    private val owner: DragState,
) {


    suspend fun invoke(initialVelocity: Long): VelocityValue {
        val available = owner.nestedScrollDispatcher.dispatchPreFling(initialVelocity)
        // Parents consume first; only the rest is flung here.
        val toFling = VelocityValue.subtract(initialVelocity, available.packedValue)
        val remaining = owner.performFling(toFling).packedValue
        val totalLeft =
            owner.nestedScrollDispatcher.dispatchPostFling(VelocityValue.subtract(toFling, remaining), remaining)
        val velocityLeft = VelocityValue.subtract(remaining, totalLeft.packedValue)
        // Example on one axis: 1000 in, parents take 200, fling leaves 300, post-fling takes 100;
        // 200 remain, so 800 is returned.
        return VelocityValue(VelocityValue.subtract(initialVelocity, velocityLeft))
    }
}
