package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports [throwable] to the listener of [dialog] on the main thread.
 */
internal class AccessPointLoginCoroutine(
    private val dialog: AccessPointLoginDialog,
    private val throwable: Throwable,
) {


    suspend fun invoke(scope: CoroutineScope) {
        // Nothing is reported when the dialog has no listener.
        withContext(Dispatchers.Main) {
            dialog.listener?.onError(throwable as? Exception ?: RuntimeException(throwable))
        }
    }
}
