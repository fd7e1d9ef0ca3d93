/*
 * A SharingStarted policy that starts sharing at the first subscriber and never stops. The command
 * flow collects the subscription count with a fresh started flag per collection. So START is
 * emitted at most once per collection, and STOP is never emitted.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

class LazilySharingStarted : SharingStarted {
    override fun toString(): String = "SharingStarted.Lazily"

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = LazilyFlowStarter(subscriptionCount)

    class LazilyFlowStarter(private val subscriptionCount: StateFlow<Int>) : Flow<SharingCommand> {
        override suspend fun collect(collector: FlowCollector<SharingCommand>) {
            val started = Ref.BooleanRef()
            subscriptionCount.collect(LazilyEmitter(started, collector))
        }
    }

    // Emits START once, as soon as the subscription count becomes positive.
    class LazilyEmitter(private val started: Ref.BooleanRef, private val collector: FlowCollector<SharingCommand>) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Counts of zero, such as the initial one, are skipped.
            if (value <= 0) return
            if (started.element) return
            started.element = true
            collector.emit(SharingCommand.START)
        }
    }
}
