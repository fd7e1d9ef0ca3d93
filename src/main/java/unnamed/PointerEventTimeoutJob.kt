/*
 * Waits out a pointer-event timeout in two delays, then fails the handler's pending continuation,
 * if any, with a timeout cancellation exception.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

private suspend fun PointerEventHandlerCoroutine<*>.pointerEventTimeoutJob(
    timeMillis: Long
) {
    // For example, 100 ms becomes 92 then 8. Below 8 ms the first delay returns at once, so the
    // wait is 8 ms.
    val timeBy2 = timeMillis - 8L
    delay(timeBy2)
    delay(8L)

    // Timeout has expired, resume block with a cancellation exception!
    this.i?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
}
