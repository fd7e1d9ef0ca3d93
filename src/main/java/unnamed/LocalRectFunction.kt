/*
 * Binds the responder, child coordinates and bounds provider to a static call on
 * BringIntoViewResponderNode, so callers can repeat that call with no arguments; nothing is cached
 * between invokes.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

class LocalRectFunction(
    private val responder: BringIntoViewResponderNode,
    private val childCoordinates: LayoutCoordinates,
    private val boundsProvider: Function0<Rect?>
) : Function0<Rect?> {
    override fun invoke(): Rect? {
        return BringIntoViewResponderNode.z1(responder, childCoordinates, boundsProvider)
    }
}
