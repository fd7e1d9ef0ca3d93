package de.zalriza.android.wlanapp.utils

import android.content.Context
import de.zalriza.android.fundamentals.logger.FileLog
import kotlinx.coroutines.delay
import unnamed.WifiPermissions

internal class StartSafelyJob(private val context: Context) {

  /**
   * Waits until the service is running, starting it while it is not (five attempts at most)
   */
  suspend fun run() {
    // At most five checks, 100 ms apart. If the service never reports running, this returns
    // without logging.
    repeat(5) { i : Int ->
      if (!WifiInfoPollingService.running.get()) {
        // Pre-checked so startSafely does not log a warning on every attempt.
        if (WifiPermissions.isPermissionGranted(context)) {
          WifiInfoPollingService.startSafely(context)
        }
        delay(100)
      } else {
        // The elapsed time is estimated from the attempt index, e.g. i = 3 gives 300ms.
        FileLog.debug("WifiInfoPollingService", "Service started (${i * 100}ms)")
        return
      }
    }
  }
}
