/*
 * Each emit runs on the main thread: it waits for scope.awaitNextValue and then sets scope.value.
 * Main.immediate is added last, so it overrides any dispatcher in the given context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveDataEmitterImpl<T>(
    private val scope: LiveDataScope<T>,
    context: CoroutineContext
) : LiveDataEmitter<T> {
    private val context = context + Dispatchers.Main.immediate

    override suspend fun emit(value: T) = withContext(context) {
        scope.awaitNextValue()
        scope.value = value
    }
}
