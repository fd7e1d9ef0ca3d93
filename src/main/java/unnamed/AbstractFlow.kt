package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base [Flow] that collects through a wrapping collector created for each call.
 */
public abstract class AbstractFlow<T> : Flow<T> {

    /**
     * Because this is final, every collection goes through the wrapper, and the cast fails for
     * non-gw4 subclasses.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        // Wrap the collector for this invocation and release it when collection ends
        val safeCollector = dw4(collector, coroutineContext)
        // The finally releases the wrapper even when collection throws or is cancelled.
        try {
            (this as gw4<T>).a(safeCollector)
        } finally {
            safeCollector.v()
        }
    }
}
