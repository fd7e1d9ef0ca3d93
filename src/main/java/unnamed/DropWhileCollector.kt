package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collector that drops upstream values while [predicate] is true, then forwards all.
 */
class DropWhileCollector<T>(
    private val droppingFlag: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // True means the predicate has failed once; from then on it is no longer called and every
        // value is forwarded.
        if (!droppingFlag.element) {
            if (predicate(value)) return
            droppingFlag.element = true
        }
        downstream.emit(value)
    }
}
