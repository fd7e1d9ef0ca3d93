/*
 * Supplies a helper that replaces NaN offset components with zero, plus two drag start and stop
 * callbacks that do nothing.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

const val DefaultValue = 0

// Replaces NaN components with zero.
fun Offset.sanitizeOffset(): Offset {
    // For example, Offset(NaN, 3f) becomes Offset(0f, 3f); infinite values pass through unchanged.
    return Offset(if (x.isNaN()) 0f else x, if (y.isNaN()) 0f else y)
}

private val NoOpOnDragStarted: suspend CoroutineScope.(startedPosition: Offset) -> Unit =
    { }

private val NoOpOnDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit = { }
