/*
 * Logs the tick count and the view model's timeoutSeconds, waits one second, then passes the tick
 * to the callback.
 */
package unnamed

import kotlinx.coroutines.delay

class OnboardingTimeoutFlow(
    private val viewModel: OnboardingViewModel,
    private val onTimeTick: (Int) -> Unit,
) {

    suspend fun tick(tick: Int) {
        val diffMessage = with(viewModel) {
            "timeout: $tick seconds from $timeoutSeconds seconds past"
        }
        // If the logger is missing, this throws before the delay, so onTimeTick is never called.
        val logger = CallbackCtrlFrontend.logger ?: throw IllegalStateException("Call initialize() first!")
        logger.d("OnboardingViewModel", diffMessage, null)
        delay(1000)
        onTimeTick(tick)
    }
}
