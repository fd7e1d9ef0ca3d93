package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Calls the provided action for each element before forwarding it to the collector. */
class ActionFlow<T>(private val flow: Flow<T>, private val action: suspend (T) -> Unit) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // The action finishes before each element is emitted, so a suspending action delays
        // downstream collection.
        flow.collect { element ->
            action(element)
            collector.emit(element)
        }
    }
}
