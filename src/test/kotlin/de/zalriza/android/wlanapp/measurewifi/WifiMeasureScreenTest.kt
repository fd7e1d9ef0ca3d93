package de.zalriza.android.wlanapp.measurewifi

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.location.LocationManager
import android.net.DhcpInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.measurewifi.activities.WifiMeasureActivity
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.ChartsAdapter
import unnamed.DiagramModeFragment
import unnamed.PreferenceHelper
import unnamed.WifiMeasureResultFragment
import unnamed.WifiMeasureStartFragment
import unnamed.ShareMenuHandler
import unnamed.Measurement
import unnamed.MeasuringPeriod
import unnamed.MeasurementPeriodTable
import unnamed.TimestampHolder
import unnamed.enableMeasuringTriggers
import kotlinx.coroutines.runBlocking
import org.robolectric.fakes.RoboMenuItem
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.time.Duration

/**
 * The measuring screen as the drawer opens it: Start starts the service for the gateway
 * (127.0.0.1), the diagram shows its live values, Result stops it and shows the stored result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WifiMeasureScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private var screen: ActivityController<WifiMeasureActivity>? = null

    @Before
    fun setUp() {
        TestEnvironment.openDatabase(app, cipher = false)
        TestEnvironment.startServices(app, preferences = true)
        PreferenceHelper.preferences.edit().putBoolean("onboarding_done", true).commit()
        TestEnvironment.forgetFileProviderRoots()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        TestEnvironment.activeNetworkIsWifi(app)
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setBSSID("AA:BB:CC:DD:EE:01")
        shadowOf(info).setRssi(-60)
        shadowOf(info).setFrequency(2437)
        shadowOf(info).setLinkSpeed(144)
        shadowOf(info).setNetworkId(1)
        shadowOf(wifiManager).setConnectionInfo(info)
        val dhcp = DhcpInfo()
        dhcp.ipAddress = 0x0100007f
        dhcp.gateway = 0x0100007f
        dhcp.netmask = 0x000000ff
        shadowOf(wifiManager).setDhcpInfo(dhcp)
    }

    @After
    fun tearDown() {
        // a live screen stays subscribed to the EventBus and would take the next test's events
        screen?.pause()?.stop()?.destroy()
        WifiMeasureService.isMeasuring = false
        TestEnvironment.closeAll()
    }

    private fun runFor(millis: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startMeasureAndShowTheResult() {
        screen = Robolectric.buildActivity(WifiMeasureActivity::class.java).setup()
        val activity = screen!!.get()
        val start = activity.supportFragmentManager.fragments.single() as WifiMeasureStartFragment
        val diagram = start.childFragmentManager.fragments.single() as DiagramModeFragment
        val binding = diagram.binding!!
        assertEquals("-", binding.rateText.text.toString())
        assertEquals("Start", binding.startButton.text.toString())

        // Start: the app's Wi-Fi state has a gateway, so the service is started for it
        binding.startButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(ComponentName(app, WifiMeasureService::class.java), started.component)
        assertEquals("127.0.0.1", started.getStringExtra(WifiMeasureService.IntentFactory.KEY_IP_ADDRESS))
        assertEquals("Stop", binding.startButton.text.toString())
        val service = Robolectric.buildService(WifiMeasureService::class.java, started).create().startCommand(0, 1)

        // the service's samples reach the diagram: values and chart
        runFor(6000) { diagram.viewModel!!.samples.size >= 2 }
        assertTrue(diagram.viewModel!!.samples.size >= 2)
        assertEquals("-60 dBm", binding.rssiText.text.toString())
        assertEquals("144 Mbit/s", binding.linkSpeedText.text.toString())
        assertTrue(binding.chart.combinedData!!.entryCount > 0)
        assertTrue(start.periodText!!.text.toString().startsWith("Measuring at"))

        // Result: stops the service, and once it has stopped the result is shown
        binding.stopButton.performClick()
        val stop = shadowOf(app).nextStartedService
        assertEquals(WifiMeasureService.ACTION_STOP_MEASUREMENT_SERVICE, stop.action)
        service.withIntent(stop).startCommand(0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        assertFalse(WifiMeasureService.isMeasuring)
        runFor(3000) { activity.supportFragmentManager.fragments.any { it is WifiMeasureResultFragment } }
        val result = activity.supportFragmentManager.fragments.single { it is WifiMeasureResultFragment } as WifiMeasureResultFragment
        runFor(3000) { result.viewModel.loaded.get() }
        assertTrue(result.viewModel.hasData)
        val adapter = result.recyclerView!!.adapter as ChartsAdapter
        assertEquals(ChartsAdapter.TYPE_SUMMARY, adapter.getItemViewType(0))
        assertNotNull(adapter.result!!.measurement)
        assertEquals(View.VISIBLE, result.recyclerView!!.visibility)
    }

    /**
     * A stored measurement with eleven periods: too many for the PDF (which Robolectric cannot
     * draw: PdfDocument is native), so its chart goes out as an image with the HTML report.
     */
    private fun storeElevenPeriods(): Long {
        val start = 1_700_000_000_000L
        val measurement = Measurement().apply { name = "House"; ssid = "HomeNet"; timestampStart = start; save() }
        for (p in 0 until 11) {
            val period = MeasuringPeriod().apply {
                this.measurement = measurement; bssid = "AA:BB:CC:DD:EE:%02X".format(p); ssid = "HomeNet"
                frequencyBand = if (p % 2 == 0) 2 else 5; timestampStart = start + p * 10_000L; save()
            }
            for (i in 0 until 3) {
                MeasurementPeriodTable().apply {
                    measurementPeriod = period; timestamp = start + p * 10_000L + i * 1000L
                    bandwidth = 20f + p; dbm = -50f - p; linkSpeed = 144; latency = 4 + i; save()
                }
            }
            period.timestampEnd = start + p * 10_000L + 3000L
            period.save()
        }
        measurement.timestampEnd = start + 110_000L
        measurement.save()
        return measurement.measurementId
    }

    @Test
    fun shareOfAResultSendsItsChartsAndReportThroughTheFileProvider() {
        runBlocking { enableMeasuringTriggers() }
        val id = storeElevenPeriods()
        val controller = Robolectric.buildActivity(WifiMeasureActivity::class.java).setup()
        screen = controller
        val activity = controller.get()
        activity.onDisplayMeasurementEvent(TimestampHolder(id))
        runFor(3000) { activity.supportFragmentManager.fragments.any { it is WifiMeasureResultFragment && it.viewModel.loaded.get() } }
        val result = activity.supportFragmentManager.fragments.single { it is WifiMeasureResultFragment } as WifiMeasureResultFragment
        val adapter = result.recyclerView!!.adapter as ChartsAdapter
        runFor(3000) { adapter.combinedChart != null && adapter.combinedChart!!.width > 0 }
        assertTrue(adapter.combinedChart!!.width > 0)

        assertTrue(ShareMenuHandler(result).onMenuItemSelected(RoboMenuItem(2131362678)))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf("measurement_chart.png", "measurement_report.html"), streams.map { it.lastPathSegment })
        assertTrue(streams.all { it.authority == app.packageName })
        val png = BitmapFactory.decodeFile(File(app.filesDir, "measurement_chart.png").path)
        assertEquals(1000, png.width)
        val html = File(app.filesDir, "measurement_report.html").readText()
        assertTrue(html, html.contains("<h2>House</h2>") && html.contains("<h2>11. Access point</h2>"))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("House"))
    }
}
