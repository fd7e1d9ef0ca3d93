package unnamed

import androidx.compose.runtime.MutableState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Coroutine to reset `showInvalidContentError` state automatically after a time delay
 */
private suspend fun InvalidContentErrorResetCoroutine(
    showInvalidContentError: MutableState<Boolean>
) {
    // Only a shown error starts the timer, and it clears after three seconds.
    if (showInvalidContentError.value) {
        delay(3.seconds)
        showInvalidContentError.value = false
    }
}
