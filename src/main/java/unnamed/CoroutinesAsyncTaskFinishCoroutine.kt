package unnamed

import de.zalriza.android.wlanapp.utils.CoroutinesAsyncTask
import kotlinx.coroutines.CoroutineScope

class CoroutinesAsyncTaskFinishCoroutine<Params, Progress, Result>(
    private val task: CoroutinesAsyncTask<Params, Progress, Result>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The result is fetched first. Then exactly one of onPostExecute or onCancelled runs,
        // chosen by the cancel flag.
        val result = task.deferredResult.get()
        if (!task.isCancelled.get()) {
            task.onPostExecute(result)
        } else {
            task.onCancelled()
        }
    }
}
