/*
 * Finishes a BackgroundTask by reading its stored result and passing it to onPostExecute, or by
 * calling onCancelled instead when the cancelled flag is set.
 */
package unnamed

import de.zalriza.android.wlanapp.utils.BackgroundTask

class CoroutinesAsyncTaskFinishCoroutine(
    private val task: BackgroundTask<Any, Any, Any>
) {
    fun run() {
        val result = task.result.get()
        if (!task.cancelled.get()) {
            task.onPostExecute(result)
        } else {
            task.onCancelled()
        }
    }
}
