package unnamed

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastFirstOrNull
import kotlin.jvm.internal.Ref

/**
 * Reads pointer events until all changes match the end condition, a change is consumed or
 * leaves the bounds, a deep press is reported, or no pressed pointer is left. Tracks the
 * current down change and the long press candidate in the given refs.
 */
private suspend fun AwaitPointerEventScope.awaitLongPressOrCancellation(
    deepPress: Ref.BooleanRef,
    currentDown: Ref.ObjectRef<PointerInputChange>,
    longPress: Ref.ObjectRef<PointerInputChange?>,
) {
    // The exit conditions only set this flag and the loop checks it at the top, so every iteration
    // runs to the end, including the Final pass and pointer tracking.
    var finished = false

    while (!finished) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (event.changes.fastAll { tm3.d(it) }) {
            finished = true
        }
        if (event.changes.fastAny { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            finished = true
        }
        if (event.classification == MotionEvent.CLASSIFICATION_DEEP_PRESS) {
            // Recorded in the ref so the caller can tell a deep press apart from the other ways
            // the wait ends.
            deepPress.element = true
            finished = true
        }

        // The Final pass shows whether another handler consumed the changes.
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.fastAny { it.isConsumed }) {
            finished = true
        }
        if (he1.e(event, currentDown.element.id)) {
            // Move on to another pressed pointer, or stop if none is left.
            val out = event.changes.fastFirstOrNull { it.pressed }
            if (out != null) {
                currentDown.element = out
                // The replacement pointer also becomes the long press candidate.
                longPress.element = out
            } else {
                finished = true
            }

        } else {
            // Becomes null when the tracked pointer is absent from this event's changes.
            longPress.element = event.changes.fastFirstOrNull { it.id.value == currentDown.element.id.value }
        }
    }
}
