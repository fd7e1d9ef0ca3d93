/*
 * Keeps calling receive with an empty handler on the context's CoroutineBusyReceiver until the
 * calling coroutine stops being active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

public suspend fun CoroutineScope.busyReceiveJob(): Unit {
    while (coroutineContext.isActive) {
        CoroutineBusyReceiver.of(kotlin.coroutines.coroutineContext).receive { }
    }
}
