/*
 * Starts two sibling coroutines in the receiver scope, one running BringIntoViewInnerCoroutine and
 * one running ParentRectCoroutine, so both proceed at the same time.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launch(
    responder: BringIntoViewResponderNode,
    childCoordinates: LayoutCoordinates,
    boundsProvider: Function0<Rect?>,
    parentRect: Function0<Rect?>
): Job {
    launch {
        BringIntoViewInnerCoroutine(
            responder,
            childCoordinates,
            boundsProvider
        ).run()
    }
    // Only this second Job is returned, so cancelling it does not stop the first coroutine.
    return launch {
        ParentRectCoroutine(
            responder,
            parentRect
        ).run()
    }
}
