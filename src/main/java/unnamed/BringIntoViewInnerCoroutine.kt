/*
 * Queues a bring-into-view request for a child rectangle and suspends until that request is
 * resumed or cancelled. The rectangle comes from LocalRectFunction, which is invoked again inside
 * the suspension, and a null result there resumes at once. The request joins the queue read from
 * the responder, right behind the newest request whose bounds contain it, and newer requests it
 * does not overlap are cancelled. An animation is started if none is running.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class BringIntoViewInnerCoroutine(
    private val responder: BringIntoViewResponderNode,
    private val childCoordinates: LayoutCoordinates,
    private val boundsProvider: Function0<Rect?>
) {
    suspend fun run() {
        val node = responder.A
        val localRect = LocalRectFunction(responder, childCoordinates, boundsProvider)
        val localRect2 = localRect.invoke()
        // There is nothing to wait for when there is no rectangle or the node already reports it
        // visible, so the call returns without queueing.
        if (localRect2 == null || node.isRectVisible(localRect2)) {
            return
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = BringIntoViewRequest(localRect, continuation)
            val queue = node.requestQueue
            val bringIntoViewRequests = queue.requests
            val localRect2 = localRect.invoke()
            if (localRect2 == null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            continuation.invokeOnCancellation(RequestCancellationHandler(queue, request))
            var isAllOverlapped = true
            // Scans from the newest request to the oldest. Take a new rect (0,0,10,10). An
            // existing (0,0,100,100) contains it, so the new request goes right after that one. An
            // existing (2,2,8,8) lies inside it and is kept. An existing (5,5,50,50) only partly
            // overlaps, so it and every later request are cancelled.
            for (i in bringIntoViewRequests.size - 1 downTo 0) {
                val request2 = bringIntoViewRequests.content[i]
                val rect = request2.bounds.invoke()
                if (rect != null) {
                    val intersect = localRect2.intersect(rect)
                    if (intersect == localRect2) {
                        bringIntoViewRequests.add(i + 1, request)
                        isAllOverlapped = false
                        break
                    } else {
                        if (intersect != rect) {
                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                            for (j in bringIntoViewRequests.size - 1 downTo i) {
                                bringIntoViewRequests.content[j].continuation.cancel(cause)
                            }
                        }
                    }
                }
            }
            // No request contains the new rectangle, so it becomes the oldest entry.
            if (isAllOverlapped) {
                bringIntoViewRequests.add(0, request)
            }
            if (!node.isAnimationRunning) {
                node.launchAnimation(0L)
            }
        }
    }
}
