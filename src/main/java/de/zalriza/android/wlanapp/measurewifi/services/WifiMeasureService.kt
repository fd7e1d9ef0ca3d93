/*
 * Runs a Wi-Fi measurement as a started service. A start intent carrying an IP address opens a
 * Measurement, runs a WifiMeasureTask on its own executor, and schedules MeasurementSaveTask once
 * a second. Wi-Fi changes arrive as NewWifiInfoEvents on the EventBus: each connection to a new
 * BSSID closes the current MeasuringPeriod, opens another and points the measurer at the new
 * gateway. The measurer's latest rssi, link speed, bandwidth and latency sit in volatile fields
 * that each saved sample takes. onDestroy ends the open period and saves the measurement, or
 * deletes it when Wi-Fi was switched off.
 */
package de.zalriza.android.wlanapp.measurewifi.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.annotation.Keep
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiState
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AsyncQuery
import unnamed.BaseService
import unnamed.DeleteOptions
import unnamed.DeviceRepository
import unnamed.Measurement
import unnamed.MeasurementAdapter
import unnamed.MeasurementPeriodTable
import unnamed.MeasurementResultListener
import unnamed.MeasurementSaveTask
import unnamed.MeasurementServiceStoppedEvent
import unnamed.MeasureTexts
import unnamed.MeasuringPeriod
import unnamed.NewMeasurementIdEvent
import unnamed.NewMeasurementPeriodEvent
import unnamed.NewWifiInfoEvent
import unnamed.QueryBuilder
import unnamed.RssiChangedEvent
import unnamed.ScanResultAvailableEvent
import unnamed.ScanRetryRunnable
import unnamed.ScanUtils
import unnamed.SelectQuery
import unnamed.WifiMeasureTask
import unnamed.WifiNetworkCallback
import unnamed.enableMeasuringTriggers

@Keep
class WifiMeasureService : BaseService() {

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // Not used
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // API 33 added the exported flag for runtime receivers, and RECEIVER_NOT_EXPORTED keeps
        // other apps from sending to this one; older versions use the two-argument call with the
        // same three actions.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(
                wifiReceiver,
                IntentFilter().apply {
                    addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(Intent.ACTION_SCREEN_OFF)
                },
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(wifiReceiver, IntentFilter().apply {
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            })
        }

        // latestWifiInfo is lateinit, so it must be set here before any event handler reads it.
        latestWifiInfo = WifiState(this)
        wifiScanner = WifiConnector.provider.getInstance(this)
        connectivityManager =
            this.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        eventBus = EventBus.getDefault()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Reset the shared flags first so that other components stop treating the service as
        // measuring. The lock keeps a measurer that is just being started from starting after.
        synchronized(this) { isMeasuring = false }
        measurementStartTime = 0
        unregisterReceiver(wifiReceiver)

        // Stops new incoming saving data processes.
        saveExecutor.shutdown()
        try {
            // Waits at most shutdownTimeout (1000 ms) for a save that is already running; after
            // that the method goes on even if the save has not ended.
            saveExecutor.awaitTermination(shutdownTimeout, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            FileLog.Log2.warn(LOG_TAG, "Failed to shutdown the saving loop.")
        }

        // busRegistered is only true after a start with an IP, so a service stopped before that
        // skips the unregister call.
        if (busRegistered) {
            eventBus.unregister(this)
            busRegistered = false
        }

        // The measurer is cancelled explicitly because shutting down its executor alone lets an
        // already running task continue.
        measurer?.cancel()
        serviceScope.cancel()
        measureExecutor.shutdown()
        // The callback exists only if onStartCommand requested the network; any process binding is
        // cleared before the callback is unregistered.
        networkCallback?.let {
            connectivityManager.bindProcessToNetwork(null)
            connectivityManager.unregisterNetworkCallback(it)
        }

        currentMeasurement?.let { measurement ->
            // Delete this current measurement from DB, if Wifi was disabled
            if (wifiDisabled) {

                // The delete runs asynchronously as an AsyncQuery on the Measurement rows whose id
                // equals this measurement's id.
                val measurementId = measurement.measurementId
                FileLog.Log2.debugWithTag(
                    DeviceRepository.TAG,
                    "Delete measurement with id $measurementId"
                )
                AsyncQuery(
                    SelectQuery(
                        QueryBuilder(DeleteOptions(), Measurement::class.java),
                        MeasurementAdapter.idProperty.eq(measurementId)
                    )
                ).execute()
            } else {

                // The end time is the latest status timestamp when there is one, else the current
                // time, so the open period and the measurement end at the same moment.
                val currentTimeMs = latestStatus?.timestamp ?: Calendar.getInstance().timeInMillis
                currentConnection?.let {
                    it.timestampEnd = currentTimeMs
                    it.save()
                }
                measurement.timestampEnd = currentTimeMs

                FileLog.Log2.debugWithTag(LOG_TAG, "Begin save measurement in DB")
                measurement.save()
                FileLog.Log2.debugWithTag(LOG_TAG, "Finished save measurement in DB")
            }
        }

        currentMeasurement = null
        currentConnection = null

        latestStatus = null
        // Removes the notification along with the foreground state; the stopped event then tells
        // subscribers that the service has ended.
        stopForeground(STOP_FOREGROUND_REMOVE)
        EventBus.getDefault().post(MeasurementServiceStoppedEvent())
    }

    /**
     * Runs on the main thread, since the registration passes no handler.
     */
    val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    val status = intent.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN
                    )
                    // Only the DISABLED state stops the service; wifiDisabled then makes onDestroy
                    // delete the measurement instead of saving it.
                    if (status == WifiManager.WIFI_STATE_DISABLED) {
                        wifiDisabled = true
                        stopSelf()
                    }
                }
                Intent.ACTION_SCREEN_ON -> {
                    screenOff = false
                    measurer?.rssiLocked = false
                }
                Intent.ACTION_SCREEN_OFF -> {
                    // With the screen off, rssiLocked is set and a scan starts;
                    // onScanResultsAvailable then takes the rssi from the scan results and starts
                    // the next scan for as long as screenOff holds.
                    screenOff = true
                    measurer?.rssiLocked = true
                    wifiScanner.startScan()
                }
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // With no active network the capabilities are null, and the socket is left as
                    // it is.
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork
                    )

                    // Reopen the socket once the active network is validated
                    if (networkCapabilities != null
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    ) {
                        measurer?.let {
                            // openSocket runs under the measurer's own monitor.
                            synchronized(it) { it.openSocket() }
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onScanResultsAvailable(event: ScanResultAvailableEvent) {
        @Suppress("UNCHECKED_CAST")
        val resultList = ScanUtils.normalizeBssids(wifiScanner.getScanResults()) as List<ScanResult>

        if (currentConnection != null) {
            for (result in resultList) {
                // Each matching result overwrites measurer.rssi, so when several results share the
                // BSSID the last one wins.
                if (result.BSSID.equals(currentConnection!!.bssid, ignoreCase = true))
                    measurer?.rssi = result.level
            }
        }

        if (screenOff) {
            wifiScanner.startScan()
        }
    }

    /**
     * Handled on the posting thread, EventBus's default mode; the first call comes through
     * mainHandler from onStartCommand. It syncs the measurer's socket with the connection state,
     * closes the period when the BSSID changes or the link drops, and opens a new MeasuringPeriod
     * once a connected Wi-Fi has a valid gateway. Every connected event also posts the current
     * rssi.
     */
    @Subscribe
    fun onNewWifiInfo(event: NewWifiInfoEvent) {

        // If a change in Wifi is detected, start new measurement period
        latestWifiInfo = event.wifiState
        // Before the measurer exists, only the Wi-Fi state is kept; the first period opens once
        // onStartCommand has created the measurer.
        if (measurer == null)
            return

        // change socket state with connection state
        val connectionOk = event.wifiState.isConnected
        measurer?.let {
            // Only a change flips the socket: e.g. running is true and a disconnected state
            // arrives, so running becomes false and the socket closes.
            if (it.running != connectionOk) {
                it.running = connectionOk
                if (!it.running)
                    it.closeSocket()
                else {
                    it.openSocket()
                }
            }
        }

        // Reset currentConnection when the wifi connection is back after waiting for it
        if (waitingForWifi && connectionOk) {
            if (currentConnection != null) {
                currentConnection = null
            }
        }

        if (connectionOk) {
            waitingForWifi = false
            currentConnection?.let {
                // Roaming to another BSSID closes the period with the current time, which leads to
                // a new period below.
                if (it.bssid != latestWifiInfo.bssid) {
                    it.timestampEnd = Calendar.getInstance().timeInMillis
                    it.save()
                    currentConnection = null
                }
            }

            // A kept period takes the band of the current frequency, which can change while the
            // BSSID stays the same.
            currentConnection?.let { it.frequencyBand = bandOf(latestWifiInfo) }
            if (currentMeasurement != null && currentConnection == null) {
                // Only start a new period if we have a valid gateway IP
                if (latestWifiInfo.hasValidGateway()) {
                    val info = latestWifiInfo
                    var key = MeasuringPeriod()
                    with(key) {
                        ssid = info.ssid
                        bssid = info.bssid
                        frequencyBand = bandOf(info)
                        channel = info.frequencyText

                        // The connection data has to be fetched separately when the info source
                        // has no permission for this BSSID or is disabled; only otherwise are MLO
                        // entries read from it.
                        val shouldCheckConnection =
                            info.networkInfoSource.hasPermission(info.bssid).not()
                                    || !info.networkInfoSource.isEnabled()
                        val hasMloInfo = info.networkInfoSource.isSupported() && !shouldCheckConnection
                        if (hasMloInfo) {
                            mloModeString = info.deviceName
                            val frequenciesHz = if (info.networkInfoSource.isSupported()) {
                                // Each entry is a pair turned into a frequency by
                                // findFrequencyForChannel; e.g. two entries are stored as two
                                // comma-separated values.
                                info.networkInfoSource.getEntries()
                            } else {
                                listOf()
                            }.map {
                                ScanUtils.findFrequencyForChannel(it.first, it.second)
                            }
                            mloPeriod = 1
                            this.mloFrequencies = frequenciesHz.joinToString(",")
                        } else {
                            mloPeriod = 0
                            mloModeString = ""
                            this.mloFrequencies = emptyList<Int>().joinToString(",")
                        }

                        // Read under info.lock, so the current device cannot change between
                        // reading its name and its MAC.
                        synchronized(info.lock) {
                            with(info.currentDevice) {
                                this?.run {
                                    accessPointDeviceName = name
                                    accessPointFriendlyName =
                                        DeviceRepository.getFriendlyName(networkDeviceMacA)
                                    description = info.currentDevice!!.networkDeviceMacA
                                }
                            }
                        }
                        // The period is linked to the measurement and saved before its
                        // measurementPeriodId is read for the fetch below.
                        measurement = currentMeasurement
                        save()

                        if (info.networkInfoSource.isSupported() && shouldCheckConnection) {
                            val periodId = measurementPeriodId
                            val mac = description
                            val periodBssid = bssid
                            // The non-short-circuit or evaluates both checks, and an empty MAC or
                            // an empty BSSID skips the fetch.
                            if (mac.isNullOrEmpty() or periodBssid.isNullOrEmpty()) {
                                FileLog.Log2.debugWithTag(
                                    LOG_TAG,
                                    "Cannot fetch connection data, no MAC and/or BSSID"
                                )
                            } else {
                                // The fetch runs in serviceScope, so it is cancelled by onDestroy.
                                serviceScope.launch(Dispatchers.Default) {
                                    // Get the connection details for this measurement period
                                    DeviceRepository.fetchConnectionDetails(periodBssid, periodId, this@WifiMeasureService)
                                }
                            }
                        }
                    }
                    // The event is posted on the main thread; splitting mloFrequencies by commas
                    // gives the frequencies back as a list.
                    mainHandler.post(Runnable {
                        eventBus.post(
                            (NewMeasurementPeriodEvent(
                                key.mloPeriod == 1,
                                key.mloFrequencies.split(",").toMutableList(),
                                key.accessPointFriendlyName ?: ""
                            ))
                        )
                    })
                    // From here on, currentConnection is the open period that later events compare
                    // by BSSID.
                    currentConnection = key

                    // Point the measurer at the gateway of the new WiFi connection
                    measurer!!.setTargetAddress(latestWifiInfo.gateway)
                    FileLog.Log2.debugWithTag(
                        LOG_TAG,
                        "Wifi change to ${latestWifiInfo.bssid}"
                    )
                }
            }

            // rssi is copied before posting, so the event carries its value at this moment rather
            // than when the runnable runs.
            val currentRssi = rssi
            mainHandler.post(Runnable {
                eventBus.post(
                    ((RssiChangedEvent(
                        rssi = currentRssi.toShort()
                    )))
                )
            })
        } else {
            // Only the first disconnect event closes the period; later ones just post another scan
            // retry.
            if (waitingForWifi == false) {
                currentConnection?.let {
                    it.timestampEnd = Calendar.getInstance().timeInMillis
                    it.save()
                }
                waitingForWifi = true
            }
            mainHandler.post(ScanRetryRunnable(this))
        }
    }

    /**
     * A stop action ends the service, and an intent with no action but with an IP starts a
     * measurement once. Every path returns START_STICKY, so the system may restart the service
     * with a null intent; that takes the null branch, requests the network and returns because no
     * IP is present.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            ACTION_STOP_MEASUREMENT_SERVICE -> {
                stopSelf()
                return START_STICKY
            }
            null -> {
                if (!isMeasuring) {
                    val builder: NetworkRequest.Builder = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

                    // The Wi-Fi network request is made once per service instance, even when the
                    // start then returns for a missing IP.
                    if (networkCallback == null) {
                        networkCallback = WifiNetworkCallback(this)
                        connectivityManager.requestNetwork(builder.build(), networkCallback!!)
                    }

                    val ip = intent?.getStringExtra(IntentFactory.KEY_IP_ADDRESS)
                    if (ip.isNullOrEmpty()) {
                        return START_STICKY
                    }
                    // isMeasuring is set before the asynchronous start, so a second start intent
                    // in the meantime skips the whole branch.
                    isMeasuring = true
                    wifiDisabled = false
                    // mainHandler is assigned only here, and onNewWifiInfo and startMeasurement
                    // depend on it.
                    mainHandler = Handler(Looper.getMainLooper())
                    eventBus.register(this)
                    busRegistered = true
                    // The measurement starts with the Wi-Fi state that the app holds now.
                    latestWifiInfo = wifiScanner.currentWifiInformation
                    val resultCallback = MeasurementResultListener(this)
                    serviceScope.launch(Dispatchers.Default) {
                        // The measurement's and periods' averages are kept by triggers; they
                        // must exist before the first period is closed.
                        enableMeasuringTriggers()
                        // A stop that came first (onDestroy) leaves nothing to start.
                        synchronized(this@WifiMeasureService) {
                            if (!isMeasuring) return@launch
                            startMeasurement()
                            // Created inside the lock: if onDestroy has already cleared
                            // isMeasuring, nothing starts; otherwise onDestroy waits for the lock
                            // and later cancels this measurer.
                            measurer = WifiMeasureTask(ip, this@WifiMeasureService, resultCallback).also {
                                it.executeOnExecutor(measureExecutor)
                            }
                        }
                        // The first period opens with the Wi-Fi state at hand; later changes
                        // arrive as NewWifiInfoEvents.
                        mainHandler.post { onNewWifiInfo(NewWifiInfoEvent(latestWifiInfo)) }
                    }
                }
            }
        }
        return START_STICKY
    }

    companion object {

        const val ACTION_STOP_MEASUREMENT_SERVICE = "stop_measurement"

        @JvmField
        @Volatile
        var isMeasuring: Boolean = false

        /**
         * Holds the measurement's start time from startMeasurement and is reset to 0 in onDestroy.
         */
        @JvmField
        var measurementStartTime: Long = 0

        /**
         * toMillis on milliseconds returns the value unchanged, so this is 200.
         */
        val scanInterval = TimeUnit.MILLISECONDS.toMillis(200)

        private const val LOG_TAG = "WifiMeasureService"
    }

    object IntentFactory {

        const val KEY_IP_ADDRESS = "ip_address"

        /**
         * An empty address logs an error and returns null, so callers must handle null before
         * starting the service.
         */
        @JvmStatic
        fun newIntent(context: Context, address: String): Intent? {
            if (address.isNotEmpty()) {
                return Intent(context, WifiMeasureService::class.java).apply {
                    putExtra(KEY_IP_ADDRESS, address)
                }
            }

            FileLog.errorWithTag(LOG_TAG, "Ip address cannot be empty")
            return null
        }
    }

    /**
     * 1 second as 1000 ms: the wait for the last saves, and the interval of the saved samples.
     */
    val shutdownTimeout = TimeUnit.SECONDS.toMillis(1)

    lateinit var connectivityManager: ConnectivityManager
    var measurer: WifiMeasureTask? = null
    var networkCallback: WifiNetworkCallback? = null
    lateinit var eventBus: EventBus
    /**
     * True between losing the connection and getting it back, so that a disconnect closes the
     * period only once.
     */
    var waitingForWifi = false
    /** The latest values of the measurer (MeasurementResultListener); each saved sample takes them. */
    @Volatile
    var rssi = 0
    var screenOff = false
    @Volatile
    var linkSpeed = 0
    var busRegistered = false
    @Volatile
    var bandwidth = 0f
    var wifiDisabled = false
    /** Ping time in ms, -1 while no reply came. */
    @Volatile
    var latency: Long = -1L
    lateinit var wifiScanner: WifiConnector
    lateinit var latestWifiInfo: WifiState

    // Store a ref of the current measurement to save and end the measurement, ..
    // .. when the WifiService stops
    @Volatile
    var currentMeasurement: Measurement? = null

    @Volatile
    var currentConnection: MeasuringPeriod? = null

    /**
     * When set, its timestamp becomes the end time of the measurement and period in onDestroy.
     */
    var latestStatus: MeasurementPeriodTable? = null

    /**
     * Cancelled in onDestroy, which also cancels the start coroutine and any running connection
     * fetch.
     */
    val serviceScope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * A single thread, so saves never overlap; shutdown in onDestroy ends the fixed-delay
     * schedule.
     */
    val saveExecutor = Executors.newSingleThreadScheduledExecutor()

    /** Runs the measurer's loop until it is cancelled. */
    val measureExecutor = Executors.newSingleThreadExecutor()

    lateinit var mainHandler: Handler

    /**
     * Opens the measurement: stored with the network's name and the start time, announced with
     * its id, and saved to from now on once a second (MeasurementSaveTask) while a period is open.
     */
    fun startMeasurement() {
        val info = latestWifiInfo
        val measurement = Measurement()
        measurement.ssid = info.ssid
        measurement.bssid = info.bssid
        measurement.name = getString(
            R.string.wifi_measure_measurement_name,
            info.ssid ?: "",
            MeasureTexts.dateTime(this, measurement.timestampStart)
        )
        // Saved before measurementStartTime and the id event are taken from it.
        measurement.save()
        measurementStartTime = measurement.timestampStart
        currentMeasurement = measurement
        mainHandler.post { eventBus.post(NewMeasurementIdEvent(measurement.measurementId)) }
        // The first save comes after 1000 ms, then 1000 ms after each save ends, since this is a
        // fixed delay and not a fixed rate.
        saveExecutor.scheduleWithFixedDelay(MeasurementSaveTask(this), shutdownTimeout, shutdownTimeout, TimeUnit.MILLISECONDS)
    }

    /**
     * Checks the 2, 5 and 6 GHz ranges in that order, each inclusive at both ends; a frequency
     * outside all three gives 0.
     */
    fun bandOf(wifiState: WifiState): Int {
        val f = wifiState.frequency
        return when {
            ScanUtils.range2GhzFrequencies.run { first <= f && f <= last } -> {
                2
            }
            ScanUtils.range5GhzFrequencies.run { first <= f && f <= last } -> {
                5
            }
            ScanUtils.range6GhzFrequencies.run { first <= f && f <= last } -> {
                6
            }
            else -> 0
        }
    }
}
