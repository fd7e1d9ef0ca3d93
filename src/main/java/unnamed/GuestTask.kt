package unnamed

import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.android.wlanapp.models.GuestWifiInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A guest Wi-Fi job: doInBackground runs on the IO threads, onPostExecute gets its result on the
 * main thread unless the job was cancelled.
 */
abstract class GuestTask(val TAG: String, val boxSearchResult: BoxSearchResult) {
    val cancelled = AtomicBoolean(false)
    private var job: Job? = null

    abstract suspend fun doInBackground(vararg parameters: Boolean?): GuestWifiInfo?

    abstract fun onPostExecute(result: GuestWifiInfo?)

    fun execute(vararg parameters: Boolean?) {
        job = CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) { doInBackground(*parameters) }
            if (!cancelled.get()) {
                onPostExecute(result)
            }
        }
    }

    fun cancel() {
        cancelled.set(true)
        job?.cancel()
    }

    /**
     * The box's client, logged in with the user and password that the flow's login left in
     * BoxInfoCache.
     */
    fun getConnectionManager(): ConnectionManager {
        val login = BoxInfoCache.boxInfo
        val credentials = login?.let { StringPair2(it.username ?: "", it.password ?: "") }
        return FritzBoxClientManager.INSTANCE.getClient(HttpRequest2(boxSearchResult.boxInfo.ip, boxSearchResult.boxInfo.macA, credentials))
    }
}
