/*
 * Animates a float toward one of four configured values, chosen by the runtime type of a state,
 * and tracks the current and target states; animateTo sets a new target, while animateToTarget
 * runs toward the target already stored.
 */
package unnamed

class AnimatedStateValue(
	var defaultValue: Float,
	var primaryValue: Float,
	var secondaryValue: Float,
	var tertiaryValue: Float

) {
	val animatable: ac<qd1, be> = ac(qd1(defaultValue), tm6.B)
	var currentState: hm2? = null
	var targetState: hm2? = null
	suspend fun animateTo(targetState: hm2) {

		this.targetState = targetState
		val targetValue = targetValue(targetState)
		try {
			if (animatable.e.value.a == targetValue) {
				return
			}
			val initialState: hm2? = currentState
			ji1.a(animatable, targetValue, initialState, targetState)
		} finally {
			// This runs on early return or cancellation too, so currentState always ends as the
			// requested state.
			currentState = targetState
		}

	}

	private fun targetValue(targetState: hm2?): Float {
		val targetValue: Float = when (targetState) {
			is fa4.b -> primaryValue
			is wd2 -> secondaryValue
			is tx1 -> tertiaryValue
			else -> defaultValue
		}
		return targetValue

	}

	suspend fun animateToTarget() {
		val targetValue = targetValue(targetState)
		if (animatable.e.value.a == targetValue) {
			return
		}
		try {
			animatable.c(qd1(targetValue))
		} finally {
			currentState = targetState
		}
	}
}
