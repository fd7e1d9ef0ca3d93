/*
 * Keeps Wi-Fi information flowing to subscribers while the service runs. On creation it registers
 * a WifiStateReceiver, takes the connector's current WifiState and starts a countdown timer whose
 * ticks refresh that state and post it on the default EventBus. When the timer runs out, the state
 * is restored on the IO-backed companion scope. The companion's running flag is set at the end of
 * onCreate and cleared at the start of onDestroy, and StartSafelyJob polls it to learn when the
 * service is up.
 */
package de.zalriza.android.wlanapp.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.NewWifiInfoEvent
import unnamed.WifiPermissions
import unnamed.WifiStateReceiver

/**
 * Requests the current Wi-Fi informations regularly
 */
class WifiInfoPollingService : Service() {
  private lateinit var wifiState: WifiState
  private lateinit var busEvent: EventBus
  private lateinit var wifiInfoTimer: Timer
  private lateinit var wifiChangeReceiver: WifiStateReceiver
  var networkDevice: NetworkDevice? = null
  val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  /** @suppress */
  override fun onBind(intent: Intent): IBinder {
    // Binding is not supported, so a bind request ends in this exception and the service can only
    // be used through startService.
    throw UnsupportedOperationException("Not implemented")
  }

  /** @suppress */
  override fun onCreate() {
    super.onCreate()
    wifiChangeReceiver = WifiStateReceiver()
    // From API 33 the receiver is registered as not exported, so broadcasts from other apps don't
    // reach it; older versions take no flag argument.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(wifiChangeReceiver, WifiStateReceiver.intentFilter, RECEIVER_NOT_EXPORTED)
    } else {
      registerReceiver(wifiChangeReceiver, WifiStateReceiver.intentFilter)
    }
    wifiState = WifiConnector.getInstance(applicationContext).getCurrentWifiInformation()
    busEvent = EventBus.getDefault()

    // The timer has to start after wifiState and busEvent are assigned, because its ticks read
    // both lateinit fields.
    wifiInfoTimer = Timer(this).also { it.start() }

    running.set(true)
    FileLog.debug("WifiInfoPollingService", "Service created")
  }

  /** @suppress */
  override fun onDestroy() {
    FileLog.debug("WifiInfoPollingService", "Service destroyed")
    running.set(false)
    // Cancelling stops later ticks from reading the state or posting events after the service is
    // gone.
    wifiInfoTimer.cancel()
    unregisterReceiver(wifiChangeReceiver)
    super.onDestroy()
  }

  /** Countdown timer started together with the service */
  private class Timer(private val service: WifiInfoPollingService) : CountDownTimer((60 * 60 * 1000 * 60 - 3) * 1000L, 5000L) {
    override fun onTick(millisecondsUntilDone: Long) {
      // Every five seconds (and once at the start): the state reads the connection again, and
      // the subscribers get it. The state object is the connector's own, so it carries the
      // update when the background task has finished.
      service.wifiState.update(WifiConnector.getInstance(service).scanResults)
      service.busEvent.post(NewWifiInfoEvent(service.wifiState))
    }

    override fun onFinish() {
      scope.launch { UpdateWifiInfoJob(service.wifiState).run() }
    }
  }

  companion object {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val running = AtomicBoolean(false)

    /**
     * Starts the service only if the required permission is granted
     */
    @JvmStatic
    fun startSafely(context: Context) {
      if (WifiPermissions.isPermissionGranted(context)) {
        try {
          val service = Intent(context, WifiInfoPollingService::class.java)
          // startService can throw IllegalStateException; here it is logged and the start is
          // dropped rather than passed to the caller.
          context.startService(service)
        } catch (e: IllegalStateException) {
          FileLog.warn("WifiInfoPollingService", "Unable to start service: ${e.message}")
          return
        }
      } else {
        FileLog.warn("WifiInfoPollingService", "Unable to launch service")
        return
      }
    }
  }
}
