/*
 * Passes the stored values, spread as varargs, to the task's onProgressUpdate when run is called.
 */
package unnamed

import de.zalriza.android.wlanapp.utils.BackgroundTask

class PublishProgressCoroutine(
    private val task: BackgroundTask<Any, Any, Any>,
    private val values: Array<out Any>
) {
    fun run() {
        task.onProgressUpdate(*values)
    }
}
