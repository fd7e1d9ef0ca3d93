package unnamed

import android.os.Handler
import android.os.Looper

/** Hands an error of a repeater-positioning run to the task's callback on the main thread. */
class ErrorReporter(private val task: TrackerRegistry) {
    fun reportError(exception: Exception?, reason: String?) {
        Handler(Looper.getMainLooper()).post { task.callback.get()?.onError(exception, reason) }
    }
}
