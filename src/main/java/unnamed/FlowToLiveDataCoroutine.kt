/*
 * Collects the given flow and passes each value, in order, to a LiveDataEmitter through a small
 * FlowCollector adapter.
 */
package unnamed

class FlowToLiveDataCoroutine(private val flow: FlowSource<Any?>) {
    suspend fun invoke(emitter: LiveDataEmitter<Any?>) {
        flow.collect(LiveDataCollector(emitter))
    }

    class LiveDataCollector<T>(private val emitter: LiveDataEmitter<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            emitter.emit(value)
        }
    }
}
