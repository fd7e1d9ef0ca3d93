/*
 * Follows the pointer driving a gesture and writes its id into h and its position into b. On each
 * event it keeps the same pointer while it is pressed, otherwise switches to the first pressed
 * one, and sets h to PointerId(-1) once every pointer is up.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class OverscrollPointerInputHandler(
    private val overscrollEffect: AndroidEdgeEffectOverscrollEffect
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // requireUnconsumed = false lets tracking start even when a child has already consumed
            // the down.
            val down = awaitFirstDown(requireUnconsumed = false)
            overscrollEffect.h = down.id
            overscrollEffect.b = down.position

            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val pointers = event.changes.filter { it.pressed }
                val pointer = pointers.firstOrNull { it.id == overscrollEffect.h }
                    ?: pointers.firstOrNull()
                if (pointer != null) {
                    overscrollEffect.h = pointer.id
                    overscrollEffect.b = pointer.position
                }
                if (pointers.isEmpty()) {
                    // No pressed pointer ends this gesture; awaitEachGesture then waits for the
                    // next down.
                    overscrollEffect.h = PointerId(-1L)
                    break
                }
            }
        }
    }
}
