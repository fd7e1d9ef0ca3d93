package de.zalriza.android.wlanapp.overview

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.adc.molecules.AvmButton
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.TestEnvironment.scanResult
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.DeviceDiscovery2
import unnamed.MainActivityCallbacks
import unnamed.ScanResultHolder
import unnamed.WifiOverviewFragment

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WifiOverviewFragmentTest {
    private lateinit var app: Application
    private var controller: ActivityController<Host>? = null
    private val posted = ArrayList<ScanResultHolder>()

    @Subscribe
    fun onScanResult(holder: ScanResultHolder) {
        posted.add(holder)
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        TestEnvironment.startServices(app, preferences = true)
        // the database that WlanApplication opens (the tab reads the stored devices)
        TestEnvironment.openDatabase(app, cipher = false)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifiManager).setScanResults(
            listOf(
                scanResult("Home24", "00:11:22:33:44:01", -70, 2437),
                scanResult("Home5", "00:11:22:33:44:02", -50, 5180),
                scanResult("Neighbour6", "00:11:22:33:44:03", -80, 5975),
                scanResult("Cafe24", "00:11:22:33:44:04", -60, 2412),
            )
        )
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        controller?.pause()?.stop()?.destroy()
        WifiConnector.instance = null
        FlowManager.destroy()
    }

    private fun open(): Host {
        val c = Robolectric.buildActivity(Host::class.java).setup()
        controller = c
        c.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WifiOverviewFragment(), "overview").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return c.get()
    }

    private fun listedSsids(activity: AppCompatActivity): List<String> {
        val recycler = activity.findViewById<RecyclerView>(R.id.scan_results_recycler)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 2000)
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.wifi_overview_item_ssid).text.toString()
        }
    }

    @Test
    fun listsFiltersSortsAndPostsTappedNetwork() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.scan_results_permission).visibility)
        assertEquals(true, activity.contentVisible)
        // strongest first by default
        assertEquals(listOf("Home5", "Cafe24", "Home24", "Neighbour6"), listedSsids(activity))

        shadowOf(activity).clickMenuItem(R.id.action_filter_2ghz)
        assertEquals(listOf("Cafe24", "Home24"), listedSsids(activity))

        shadowOf(activity).clickMenuItem(R.id.action_filter_all)
        shadowOf(activity).clickMenuItem(R.id.action_sort_ssid)
        assertEquals(listOf("Cafe24", "Home24", "Home5", "Neighbour6"), listedSsids(activity))

        val recycler = activity.findViewById<RecyclerView>(R.id.scan_results_recycler)
        recycler.getChildAt(2).performClick()
        assertEquals(listOf("Home5"), posted.map { it.scanResult.SSID })
    }

    private fun vendorSsids(activity: AppCompatActivity): List<String> {
        val recycler = activity.findViewById<RecyclerView>(R.id.scan_results_recycler)
        return listedSsids(activity).filterIndexed { i, _ ->
            recycler.getChildAt(i).findViewById<WifiSignalStrengthView>(R.id.wifi_overview_item_signal).isFritzBox
        }
    }

    @Test
    fun aRepeaterThatDiscoveryStoredMarksItsRowWhenTheDiscoveryEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open()
        NetworkDevice().apply {
            setMacA("00:11:22:33:44:00")
            isAvmProduct = true
            setMacList(arrayOf("00:11:22:33:44:02"))
        }.save()
        assertEquals(emptyList<String>(), vendorSsids(activity))

        // a discovery that finds no router still ends, and the list reads the stored devices again
        shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f })
        DeviceDiscovery2.discoverDevices("", WifiConnector.getInstance(app), {}, {})
        val end = System.currentTimeMillis() + 20000
        while (vendorSsids(activity).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Home5"), vendorSsids(activity))
    }

    @Test
    fun keepsTheChosenBandAndTellsWhenNothingIsLeft() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        var activity = open()
        shadowOf(activity).clickMenuItem(R.id.action_filter_5ghz)
        controller?.pause()?.stop()?.destroy()

        // a new screen reads the filter back from the preferences
        activity = open()
        assertEquals(listOf("Home5"), listedSsids(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_scan_results_view).visibility)

        // no network is known, so the known filter leaves nothing
        shadowOf(activity).clickMenuItem(R.id.action_filter_known)
        assertEquals(emptyList<String>(), listedSsids(activity))
        val noResults = activity.findViewById<TextView>(R.id.no_scan_results_view)
        assertEquals(View.VISIBLE, noResults.visibility)
        assertEquals(app.getString(R.string.no_scan_results_filter_inactive), noResults.text.toString())
    }

    @Test
    fun withoutLocationPermissionShowsThePermissionRow() {
        val activity = open()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scan_results_permission).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.wifi_info_content).visibility)
        assertEquals(false, activity.contentVisible)
        assertEquals(
            app.getString(R.string.grant_permission_label),
            activity.findViewById<AvmButton>(R.id.scan_results_permission_button).text.toString()
        )
    }
}

/** The tab's host, as MainActivity is: told whether the tab shows its content. */
class Host : AppCompatActivity(), MainActivityCallbacks {
    var contentVisible: Boolean? = null

    override fun onContentVisible() {
        contentVisible = true
    }

    override fun onContentHidden() {
        contentVisible = false
    }
}
