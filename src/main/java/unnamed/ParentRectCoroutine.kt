/*
 * Holds a responder and a parent-rectangle provider and hands both to
 * BringIntoViewParentRect.bringParentIntoView when run is awaited.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect

class ParentRectCoroutine(
    private val responder: BringIntoViewResponderNode,
    private val parentRect: Function0<Rect?>
) {
    suspend fun run() {
        BringIntoViewParentRect.bringParentIntoView(
            responder,
            parentRect
        )
    }
}
