package unnamed

import kotlin.math.max
import kotlinx.coroutines.delay

suspend fun bruteForceCountdownJob(startTime: Long, viewModel: LoginFormViewModel) {
    var diff = 3L
    while (diff > 0L) {
        // Whole seconds left in a 10 s window, floored: 3.4 s elapsed gives 6.
        diff = max(
            0L,
            10000L - (System.currentTimeMillis() - startTime)
        ) / 1000L

        delay(50L)
        viewModel.countdownSeconds.k(diff.toInt())
    }

    viewModel.isCountingDown.k(false)
}
