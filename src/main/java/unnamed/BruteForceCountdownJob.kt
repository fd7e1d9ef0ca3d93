package unnamed

import kotlin.math.max
import kotlinx.coroutines.delay

/**
 * Counts the seconds of the 10 s wait after a refused login down on the login form's submit
 * button, then allows submitting again. Runs on the main thread.
 */
suspend fun bruteForceCountdownJob(startTime: Long, viewModel: LoginFormViewModel) {
    viewModel.submitBlocked.value = true
    var diff = 3L
    while (diff > 0L) {
        // Whole seconds left in a 10 s window, floored: 3.4 s elapsed gives 6.
        diff = max(
            0L,
            10000L - (System.currentTimeMillis() - startTime)
        ) / 1000L

        delay(50L)
        viewModel.count.value = diff.toInt()
    }

    viewModel.submitBlocked.value = false
}
