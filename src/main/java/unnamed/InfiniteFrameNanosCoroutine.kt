/*
 * Suspends until the next frame and returns onFrame's result through withFrameNanos.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos

private suspend inline fun <R> withInfiniteAnimationFrameNanos(
    noinline onFrame: (frameTimeNanos: Long) -> R
): R = withFrameNanos(onFrame)
