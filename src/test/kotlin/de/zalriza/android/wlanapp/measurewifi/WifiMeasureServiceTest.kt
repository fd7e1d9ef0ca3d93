package de.zalriza.android.wlanapp.measurewifi

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.DhcpInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService
import de.zalriza.android.wlanapp.utils.BackgroundTask
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.ChartBitmapExporter
import unnamed.ConditionGroup2
import unnamed.Measurement
import unnamed.MeasurementAggregationTask
import unnamed.MeasurementPeriodTable
import unnamed.MeasurementProgressEvent
import unnamed.MeasurementServiceStoppedEvent
import unnamed.MeasuringPeriod
import unnamed.QueryBuilder

/**
 * The measuring service against a gateway on 127.0.0.1: the measurer pings it and sends it UDP
 * datagrams, the service stores the measurement with its period and samples, and the result's
 * view model shows them. Wi-Fi switched off during a measurement deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WifiMeasureServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val progress = mutableListOf<MeasurementProgressEvent>()
    private var stopped = false

    @Subscribe
    fun onProgress(event: MeasurementProgressEvent) {
        progress.add(event)
    }

    @Subscribe
    fun onStopped(event: MeasurementServiceStoppedEvent) {
        stopped = true
    }

    @Before
    fun setUp() {
        // what WlanApplication.onCreate sets up before the Wi-Fi code runs
        TestEnvironment.openDatabase(app, cipher = false)
        TestEnvironment.startServices(app, preferences = true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        TestEnvironment.activeNetworkIsWifi(app)
        joinHomeNetBehindLoopback()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        WifiMeasureService.isMeasuring = false
        TestEnvironment.closeAll()
    }

    /** The phone is on HomeNet, 5 GHz, and its gateway is this machine (127.0.0.1). */
    private fun joinHomeNetBehindLoopback() {
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setBSSID(BSSID)
        shadowOf(info).setRssi(-55)
        shadowOf(info).setFrequency(5180)
        shadowOf(info).setLinkSpeed(866)
        shadowOf(info).setNetworkId(1)
        shadowOf(wifiManager).setConnectionInfo(info)
        val dhcp = DhcpInfo()
        dhcp.ipAddress = 0x0100007f
        dhcp.gateway = 0x0100007f // 127.0.0.1, little-endian as Android stores it
        dhcp.dns1 = 0x0100007f
        dhcp.serverAddress = 0x0100007f
        dhcp.netmask = 0x000000ff
        shadowOf(wifiManager).setDhcpInfo(dhcp)
    }

    /** Lets the Wi-Fi state's update task finish, running its result on the main thread. */
    private fun settle(state: WifiState) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val task: BackgroundTask<*, *, *>? = state.currentTask
            if (task == null || task.status.get() == BackgroundTask.Status.FINISHED) {
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(10)
        }
        throw AssertionError("WifiState update did not finish")
    }

    /** Runs the main thread for a while, as the measuring threads work. */
    private fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startMeasuring(): org.robolectric.android.controller.ServiceController<WifiMeasureService> {
        // the app's Wi-Fi state reads the connection, as its receiver does on a connect broadcast
        val state = WifiConnector.getInstance(app).currentWifiInformation
        settle(state)
        state.refresh()
        assertTrue(state.isConnected)
        assertEquals("127.0.0.1", state.gateway)
        val intent = WifiMeasureService.IntentFactory.newIntent(app, state.gateway)!!
        val controller = Robolectric.buildService(WifiMeasureService::class.java, intent).create().startCommand(0, 1)
        assertTrue(WifiMeasureService.isMeasuring)
        return controller
    }

    private fun measurements() = QueryBuilder(ConditionGroup2(), Measurement::class.java).queryList()

    @Test
    fun shortMeasurementAgainstTheGatewayStoresItsPeriodWithSamples() {
        val controller = startMeasuring()
        // three saved samples, one a second
        runFor(6000) { progress.size >= 3 }
        assertTrue("samples saved: ${progress.size}", progress.size >= 3)
        assertEquals(BSSID, progress.last().period!!.bssid)

        controller.destroy()
        runFor(500) { stopped }
        assertTrue(stopped)
        assertFalse(WifiMeasureService.isMeasuring)

        val measurement = measurements().single()
        assertTrue(measurement.timestampEnd >= measurement.timestampStart)
        assertEquals("HomeNet", measurement.ssid)
        val period = QueryBuilder(ConditionGroup2(), MeasuringPeriod::class.java).queryList().single()
        assertEquals(5, period.frequencyBand)
        assertTrue(period.timestampEnd > 0)
        val samples = QueryBuilder(ConditionGroup2(), MeasurementPeriodTable::class.java).queryList()
        assertTrue(samples.size >= 3)
        // the measurer's values: the link's signal and speed, pings to 127.0.0.1, datagrams sent
        assertTrue(samples.all { it.dbm == -55f && it.linkSpeed == 866 })
        assertTrue(samples.any { it.latency >= 0 })
        assertTrue(samples.any { it.bandwidth > 0f })

        // the result's view model shows the stored measurement and its summary
        val viewModel = ChartBitmapExporter(measurement.measurementId, "Result")
        MeasurementAggregationTask(viewModel, measurement.measurementId).executeOnExecutor({ it.run() })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.hasData)
        val result = viewModel.aggregation!!
        assertEquals(samples.size, result.samples.size)
        assertEquals(1, result.periodItems!!.size)
        assertEquals(-55f, result.measurement.averageDbm, 0.01f)
        assertEquals(866, result.measurement.maxLinkspeed)
        assertTrue(result.measurement.maxBandwidth > 0f)
    }

    @Test
    fun wifiSwitchedOffDuringAMeasurementDeletesIt() {
        val controller = startMeasuring()
        runFor(4000) { progress.isNotEmpty() }
        assertEquals(1, measurements().size)

        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
        // the delete runs on the database's transaction thread
        runFor(3000) { measurements().isEmpty() }

        assertTrue(stopped)
        assertNull(measurements().firstOrNull())
    }

    private companion object {
        const val BSSID = "AA:BB:CC:DD:EE:01"
    }
}
