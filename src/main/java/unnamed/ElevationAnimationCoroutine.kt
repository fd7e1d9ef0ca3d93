/*
 * Suspends while animating the given value to the target, then returns.
 */
package unnamed

private suspend fun ElevationAnimationCoroutine(
    animatable: AnimatedStateValue,
    targetInteraction: Callback
) {
    animatable.animateTo(targetInteraction)
}
