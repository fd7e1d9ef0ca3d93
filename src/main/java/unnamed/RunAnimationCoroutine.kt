package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.copy
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

/**
 * @param animatable The animatable being animated
 * @param initialVelocity the initial velocity of the animation.
 * @param animation the [Animation] to be used for this animation.
 * @param startTime start time of the animation.
 * @param block the lambda passed on to the frame callback. Optional.
 */
internal suspend fun <T, V : AnimationVector> runAnimationCoroutine(
	animatable: Animatable<T, V>,
	initialVelocity: T,
	animation: Animation<T, V>,
	startTime: Long,
	block: (Animatable<T, V>.() -> Unit)?
): AnimationResult<T, V> {
	// Shared with the frame callback, which sets it when a bound stops the animation. It is read
	// only after the loop returns.
	val boundReached = Ref.BooleanRef()
	val endState: AnimationState<T, V>
	try {
		// set animation values
		animatable.internalState.velocityVector =
			animatable.typeConverter.convertToVector(initialVelocity)
		animatable.targetValue =
			animation.targetValue
		animatable.isRunning = true
		// snapshot of the current state with an unspecified finish time
		endState = AnimationState(
			animatable.internalState.typeConverter,
			animatable.internalState.value,
			animatable.internalState.velocityVector.copy(),
			animatable.internalState.lastFrameTimeNanos,
			AnimationConstants.UnspecifiedTime,
			animatable.internalState.isRunning
		)
		runAnimationLoop(
			state = endState,
			animationSpec = animation,
			startTime = startTime,
			frame = AnimationFrameCallback(
				animatable,
				endState,
				block,
				// Provide the reference so the frame callback can report back if the bound has been reached
				boundReached
			)
		)
		val endReason = if (boundReached.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
		// Cleanup runs before returning so isRunning is already false when the caller gets the
		// result.
		animatable.cleanUpAfterAnimation()
		return AnimationResult(endState = endState, endReason = endReason)
	} catch (e: CancellationException) {
		animatable.cleanUpAfterAnimation()
		throw e
	}
}

/**
 * Resets the animation state after the animation ended or was cancelled.
 */
private fun Animatable<*, *>.cleanUpAfterAnimation() {
	with(internalState) {
		velocityVector.reset()
		// UnspecifiedTime marks that no frame has run yet, so the next animation starts its timing
		// fresh.
		lastFrameTimeNanos = AnimationConstants.UnspecifiedTime
	}
	isRunning = false
}
