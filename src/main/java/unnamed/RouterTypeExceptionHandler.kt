package unnamed

import de.zalriza.android.fundamentals.logger.FileLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs a failure of a router type check instead of letting it reach the thread; the check is
 * simply over.
 */
class RouterTypeExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FileLog.warn("RouterTypeDetector", "Router type check failed: $exception")
    }
}
