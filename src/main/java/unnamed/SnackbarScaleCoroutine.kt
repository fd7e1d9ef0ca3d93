/*
 * Animates scale to 1 when visible and to 0.8 otherwise, suspending until the animation finishes
 * or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun animateSnackbarScale(
    scale: Animatable<Float, AnimationVector1D>, visible: Boolean, animation: yd<Float>
) {
    scale.animateTo(
        targetValue = if (visible) 1.0f else 0.8f, animationSpec = animation
    )
}
