/*
 * Waits for one event from the source while a launched child runs busyReceiveJob, and cancels that
 * child once the wait returns or throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.busyReceive(
    source: BusyEventSource<BusyEvent>
): BusyEvent {
    val busyJob = launch {
        busyReceiveJob()
    }
    try {
        return source.receive()
    } finally {
        busyJob.cancel()
    }
}
