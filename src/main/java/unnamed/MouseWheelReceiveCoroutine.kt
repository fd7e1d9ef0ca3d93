/*
 * Passes each value received from logic.e to logic.b with logic.a, along with 6 dp and 1 dp
 * converted to pixels through logic.d_3. The loop runs until the coroutine is inactive, and
 * logic.g is reset to null on any exit, cancellation included.
 */
package unnamed

import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.receiveMouseWheelEvents(logic: MouseWheelScrollingLogic) {
    try {
        if (!this.coroutineContext.isActive) return
        while (true) {
            val event = logic.e.receive()

            val scrollFactorPx = with(logic.d_3) { 6.dp.toPx() }
            val trackThicknessPx = with(logic.d_3) { 1.dp.toPx() }
            logic.b(
                logic.a, event, scrollFactorPx, trackThicknessPx
            )

            if (!this.coroutineContext.isActive) return
        }
    } finally {
        logic.g = null
    }
}
