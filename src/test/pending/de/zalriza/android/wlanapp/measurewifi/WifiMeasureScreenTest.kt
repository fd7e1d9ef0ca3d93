// Waits in src/test/pending until WifiMeasureService builds: it needs WifiConnector/WifiState (branch
// wifi2), BaseFragment/BaseLocationActivity (branch perm, itself waiting for WifiConnector) and
// DeviceRepository.fetchConnectionDetails (the router's GetWLANConnectionInfo, jobs 3/12). It passed on
// a merge of measure, main and wifi2 with that router call left empty.
package de.zalriza.android.wlanapp.measurewifi

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.measurewifi.activities.WifiMeasureActivity
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService
import de.zalriza.android.wlanapp.utils.WifiConnector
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.AppDatabase
import unnamed.ChartsAdapter
import unnamed.DatabaseHelperFactory
import unnamed.DbConfig
import unnamed.DiagramModeFragment
import unnamed.DirectNotifier
import unnamed.LogFileLocator
import unnamed.PreferenceHelper
import unnamed.WifiMeasureResultFragment
import unnamed.WifiMeasureStartFragment

/**
 * The measuring screen as the drawer opens it: Start starts the service for the gateway
 * (127.0.0.1), the diagram shows its live values, Result stops it and shows the stored result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WifiMeasureScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        if (FileLog.instance == null) FileLog(app, LogFileLocator(app))
        val flowConfigBuilder = FlowConfig.Builder(app)
        val databaseConfigBuilder = DbConfig.Builder()
        databaseConfigBuilder.openHelperCreator = DatabaseHelperFactory()
        databaseConfigBuilder.modelNotifier = DirectNotifier.getInstance()
        flowConfigBuilder.databaseConfigMap[AppDatabase::class.java] = DbConfig(databaseConfigBuilder)
        FlowManager.init(FlowConfig(flowConfigBuilder))
        PreferenceHelper.instance = null
        PreferenceHelper.PreferenceUtils.instantiate(app)
        PreferenceHelper.preferences.edit().putBoolean("onboarding_done", true).commit()
        WifiConnector.instance = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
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
        WifiMeasureService.isMeasuring = false
        FlowManager.destroy()
    }

    private fun runFor(millis: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startMeasureAndShowTheResult() {
        val activity = Robolectric.buildActivity(WifiMeasureActivity::class.java).setup().get()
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
}
