package de.zalriza.android.wlanapp.activities

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.avm_qr_code_scanner.AvmQrCodeScannerCameraActivity
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.TestEnvironment.scanResult
import de.zalriza.android.wlanapp.fragments.SettingsFragment
import de.zalriza.android.wlanapp.fragments.dialogs.AvmDialogFragment
import de.zalriza.android.wlanapp.measurewifi.activities.WifiMeasureActivity
import de.zalriza.android.wlanapp.models.WifiAccessData
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiInfoPollingService
import de.zalriza.android.wlanapp.views.chart.ChartView
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration
import unnamed.BaseFlowActivity
import unnamed.EnvironmentFragment
import unnamed.PreferenceHelper
import unnamed.ShareImageHelper
import unnamed.WifiChangeHelpEvent
import unnamed.WifiChangeHelpFragment
import unnamed.WifiConfigurationEvent
import unnamed.WifiDisabledFragment
import unnamed.WifiOverviewFragment

/** The jobs that the main screen reaches: its drawer, the nearby-networks tabs and the polling it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MainActivityJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val wifiManager = app.getSystemService(WifiManager::class.java)
    private var main: ActivityController<MainActivity>? = null
    private var polling: ServiceController<WifiInfoPollingService>? = null

    @Before
    fun setUp() {
        // as WlanApplication and the finished onboarding leave it
        TestEnvironment.startServices(app, preferences = true)
        PreferenceHelper.PreferenceUtils.savePreference(true, "onboarding_done")
        // the database that WlanApplication opens (the overview tab reads the stored devices)
        TestEnvironment.openDatabase(app, cipher = false)
        TestEnvironment.forgetFileProviderRoots()
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    @After
    fun tearDown() {
        polling?.destroy()
        main?.pause()?.stop()?.destroy()
        WifiConnector.instance = null
        FlowManager.destroy()
    }

    private fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun openMain(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller
        idle()
        return controller.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun drawerItemsOpenTheirScreens() {
        grantLocation()
        val main = openMain()
        fun click(item: Int) = main.findViewById<View>(item).performClick()

        click(R.id.rightWifi)
        assertEquals(WifiMeasureActivity::class.java.name, started())
        click(R.id.homeNetworkDevices)
        assertEquals(NetworkDevicesSearchActivity::class.java.name, started())
        click(R.id.wanAbout)
        assertEquals(SettingsActivity::class.java.name, started())
        click(R.id.wanInformation)
        assertEquals(ConnectionDetailsActivity::class.java.name, started())
        click(R.id.wanQRCode)
        assertEquals(AvmQrCodeScannerCameraActivity::class.java.name, started())

        // sharing needs a Wi-Fi connection: without one the screen only says so
        click(R.id.wanStatus)
        assertNull(started())
        assertEquals(app.getString(R.string.toast_no_wifi_connection), ShadowToast.getTextOfLatestToast())

        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setBSSID("3C:A6:2F:11:22:33")
        shadowOf(info).setNetworkId(1)
        shadowOf(wifiManager).setConnectionInfo(info)
        click(R.id.wanStatus)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(WifiShareActivity::class.java.name, share.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(BaseFlowActivity.ShareFlowType.WIFI_SHARING, share.getSerializableExtra("extra_flow_type"))
    }

    /** The system reports a new scan to the receiver that the polling service registered. */
    private fun scanned(vararg results: ScanResult) {
        shadowOf(wifiManager).setScanResults(results.toList())
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        idle()
    }

    private fun listedSsids(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.wifi_overview_item_ssid).text.toString()
        }
    }

    @Test
    fun nearbyNetworkTabsFollowTheScanAndATappedRowOpensItsDialog() {
        grantLocation()
        shadowOf(wifiManager).setScanResults(listOf(scanResult("Cafe24", "00:11:22:33:44:04", -60, 2412)))
        val main = openMain()
        polling = Robolectric.buildService(WifiInfoPollingService::class.java, shadowOf(app).nextStartedService).create()

        // The overview tab lists the new scan, and a tapped row opens that network's dialog
        main.viewPager!!.setCurrentItem(1, false)
        idle()
        scanned(scanResult("Cafe24", "00:11:22:33:44:04", -60, 2412), scanResult("Home5", "00:11:22:33:44:02", -50, 5180))
        val overview = main.pagerAdapter!!.fragments[1] as WifiOverviewFragment
        val list = overview.requireView().findViewById<RecyclerView>(R.id.scan_results_recycler)
        assertEquals(listOf("Home5", "Cafe24"), listedSsids(list))
        list.getChildAt(0).performClick()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag(AvmDialogFragment::class.java.name) as AvmDialogFragment
        @Suppress("DEPRECATION")
        assertEquals("Home5", dialog.requireArguments().getParcelable<ScanResult>("bundle_scan_result")!!.SSID)
        assertTrue(dialog.dialog!!.isShowing)
        // connecting from the dialog (Android 12 and later) leads to the system's add-network screen
        EventBus.getDefault().post(WifiConfigurationEvent(null, WifiAccessData("00:11:22:33:44:02", "Home5", "secret123")))
        idle()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_WIFI_ADD_NETWORKS, request.action)
        if (dialog.isAdded) dialog.dismissNow()

        // the environment tab's graph follows the next scan
        main.viewPager!!.setCurrentItem(2, false)
        idle()
        scanned(scanResult("Cafe24", "00:11:22:33:44:04", -60, 2412), scanResult("Neighbour24", "00:11:22:33:44:05", -75, 2462))
        val environment = main.pagerAdapter!!.fragments[2] as EnvironmentFragment
        assertEquals(listOf("00:11:22:33:44:04", "00:11:22:33:44:05"), environment.channelGraph2ghz.scanResults.map { it.BSSID })

        // opening the connection details has the tab add its graphs to the details' share
        ShareImageHelper.sharedUris.clear()
        main.onClickConnectionDetails(environment.requireView())
        assertTrue(ShareImageHelper.sharedUris.isNotEmpty())
    }

    @Test
    fun myWifiChartFollowsTheSignalAndKeepsItAcrossARestart() {
        grantLocation()
        TestEnvironment.activeNetworkIsWifi(app)
        TestEnvironment.joinHomeNet(app)
        openMain()
        fun chart() = main!!.get().findViewById<ChartView>(R.id.my_wifi_chart)
        // each step: a new connection info, then the main screen's 5 s poll posts the state
        fun signal(ssid: String?, bssid: String?, rssi: Int) {
            val info = ShadowWifiInfo.newInstance()
            if (ssid != null) shadowOf(info).setSSID(ssid)
            shadowOf(info).setBSSID(bssid)
            shadowOf(info).setRssi(rssi)
            shadowOf(wifiManager).setConnectionInfo(info)
            WifiConnector.getInstance(app).currentWifiInformation.refresh()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        listOf(-55, -48, -71).forEach { signal("HomeNet", "3c:a6:2f:11:22:34", it) }
        signal(null, null, -127)
        signal("OfficeNet", "00:11:22:33:44:07", -63)

        // one point a poll, the disconnect (-127 dBm) at the bottom; markers: connected, disconnected, connected
        assertEquals(listOf(-55, -48, -71, -120, -63), chart().rssiValues)
        assertEquals(listOf(3, 0, 0, 2, 3), chart().connectionValues)
        main!!.recreate()
        idle()
        assertEquals(listOf(-55, -48, -71, -120, -63), chart().rssiValues.take(5))
        // a restored curve slides into place, redrawn as it moves
        chart().restoreHistory(chart().savedState)
        shadowOf(chart()).clearWasInvalidated()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(shadowOf(chart()).wasInvalidated())
    }

    @Test
    fun wifiChangeHelpShowsUntilTheUserOptsOut() {
        grantLocation()
        val main = openMain()
        fun help() = main.supportFragmentManager.findFragmentByTag(WifiChangeHelpFragment::class.java.name) as WifiChangeHelpFragment?

        EventBus.getDefault().post(WifiChangeHelpEvent())
        idle()
        (help()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(help())

        // "Don't show again" turned the setting off
        EventBus.getDefault().post(WifiChangeHelpEvent())
        idle()
        assertNull(help())
    }

    @Test
    fun resumeStartsThePollingServiceOnlyWithLocationPermission() {
        openMain()
        assertNull(shadowOf(app).nextStartedService)

        // back from granting it (the location gate), the screen resumes and starts the polling
        grantLocation()
        main!!.pause().resume()
        assertEquals(WifiInfoPollingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun wifiSwitchedOffShowsItsDialogAndSwitchedOnDoesNot() {
        grantLocation()
        val main = openMain()
        polling = Robolectric.buildService(WifiInfoPollingService::class.java, shadowOf(app).nextStartedService).create()
        fun dialog() = main.supportFragmentManager.findFragmentByTag(WifiDisabledFragment::class.java.name) as DialogFragment?
        fun switched(on: Boolean) {
            @Suppress("DEPRECATION") wifiManager.setWifiEnabled(on)
            app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION))
            idle()
        }

        switched(false)
        dialog()!!.dismissNow()
        switched(true)
        assertNull(dialog())
    }

    @Test
    fun keepTheScreenOnSettingKeepsTheMainScreenOn() {
        grantLocation()
        fun keptOn(activity: MainActivity) = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        val main = openMain()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val fragment = settings.get().supportFragmentManager.findFragmentByTag("SettingsFragment") as SettingsFragment
        val screenOn = fragment.findPreference<Preference>(app.getString(R.string.preferences_key_screen_active))!!
        screenOn.performClick()
        assertTrue(keptOn(main))

        // a new start of the app reads the stored setting
        this.main!!.pause().stop().destroy()
        val restarted = openMain()
        assertTrue(keptOn(restarted))
        screenOn.performClick()
        assertFalse(keptOn(restarted))
        settings.pause().stop().destroy()
    }
}
