package unnamed

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.models.WifiFrequencyBand
import de.zalriza.android.wlanapp.utils.WifiConnector
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.cancelChildren
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import router.RouterStandIn

/**
 * The My Wi-Fi tab shows the Wi-Fi's name, signal, security, channel and band, the model and
 * firmware its router reports, this phone with its Wi-Fi address, and the devices that the SSDP
 * search finds behind the gateway.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the list lays out only the rows that fit, and the texts are read from those.
@Config(sdk = [35], application = Application::class, qualifiers = "w360dp-h780dp")
class MyWifiFragmentTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(CONTAINER, MyWifiFragment()).commitNow()
            }
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var router: RouterStandIn
    private lateinit var repeater: RouterStandIn
    private var host: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        // A discovery that another test left running is stopped, so this one starts its own.
        TestEnvironment.stopDiscovery()
        TestEnvironment.openDatabase(app, cipher = false)
        TestEnvironment.startServices(app, preferences = true)
        TestEnvironment.resetRouterClients()
        router = TestEnvironment.startRouter()
        // The gateway's SSDP port also answers for a repeater (another stand-in, its own HTTP port).
        repeater = RouterStandIn.start(RouterStandIn.Config.repeater())
        router.addSsdpPeer(repeater)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        TestEnvironment.activeNetworkIsWifi(app)
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setBSSID("3c:a6:2f:11:22:34")
        shadowOf(info).setNetworkId(1)
        shadowOf(wifiManager).setConnectionInfo(info)
        val dhcp = DhcpInfo()
        dhcp.ipAddress = 0x0200007f
        dhcp.gateway = 0x0100007f // 127.0.0.1, little-endian as Android stores it
        shadowOf(wifiManager).setDhcpInfo(dhcp)
        WifiConnector.getInstance(app).currentWifiInformation.refresh()
    }

    @After
    fun tearDown() {
        // a live host's tab stays subscribed to the EventBus and would take the next tests' events
        host?.pause()?.stop()?.destroy()
        // A discovery still running is stopped (its answers are taken on the main thread), so
        // the next test starts a fresh one against its own stand-ins.
        DeviceDiscoveryRunner.discoveryScope.coroutineContext.cancelChildren()
        for (i in 0 until 200) {
            if (DeviceDiscovery.scope == null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        TestEnvironment.closeAll(router, repeater)
    }

    private fun texts(view: View, into: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView && view.visibility == View.VISIBLE) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /** Shows the tab and waits (up to 10 s) until its texts contain [expected]. */
    private fun showUntil(expected: String): List<String> {
        host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = host!!.get()
        var shown = texts(activity.window.decorView)
        for (i in 0 until 200) {
            if (shown.any { it.contains(expected) }) break
            Thread.sleep(50)
            // the main looper's clock moves on with the wait, so delayed lookups run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown = texts(activity.window.decorView)
        }
        return shown
    }

    @Test
    fun showsTheSsidAndTheRoutersModelAndFirmware() {
        // Signal and channel from the connection, security from the scan result of its BSSID.
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifiManager.connectionInfo).setRssi(-52)
        shadowOf(wifiManager.connectionInfo).setFrequency(5180)
        shadowOf(wifiManager).setScanResults(listOf(ScanResult().apply {
            SSID = "HomeNet"; BSSID = "3c:a6:2f:11:22:34"; capabilities = "[WPA2-PSK-CCMP][ESS]"; frequency = 5180
        }))
        val state = WifiConnector.getInstance(app).currentWifiInformation
        state.scanResults = wifiManager.scanResults
        state.refresh()

        val shown = showUntil("FRITZ!Box 7590")

        assertTrue(shown.toString(), "HomeNet" in shown)
        assertTrue(shown.toString(), "-52 dBm, WPA2" in shown)
        assertTrue(shown.toString(), "36 - 5 GHz" in shown)
        assertTrue(shown.toString(), "FRITZ!Box 7590" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("FRITZ!OS ") })
    }

    @Test
    fun showsTheRepeaterFoundBySsdpAndAsksTheGatewayForTheConnection() {
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifiManager.connectionInfo).setFrequency(5180)
        WifiConnector.getInstance(app).currentWifiInformation.refresh()
        // The repeater's model comes only from its device description, found over SSDP.
        val shown = showUntil("FRITZ!Repeater 3000")

        assertTrue(shown.toString(), "FRITZ!Repeater 3000" in shown)
        val gateway = DeviceRepository.getNetworkDevice("3C:A6:2F:11:22:33")!!
        assertEquals("FRITZ!Box 7590", gateway.modelName)
        assertEquals("3C:A6:2F:11:22:33", DeviceRepository.getNetworkDevice("3C:A6:2F:44:55:66")!!.getGatewayMacA())
        // GetWLANConnectionInfo on the gateway: the phone's station sits on its 5 GHz Wi-Fi.
        assertEquals(WifiFrequencyBand.FREQUENCY_BAND_5GHZ, gateway.frequencyBand)
        // The box's link on that band carries the BSSID that the phone reads for it.
        val linkData = ServiceLocator.getInstance().networkInfoSource as LinkDataRepository
        for (i in 0 until 100) if (DeviceDiscovery.scope == null) break else Thread.sleep(50)
        assertEquals("3C:A6:2F:11:22:34", linkData.tr064Data.links[0].bssid)
    }

    @Test
    fun showsThisPhoneWithItsWifiAddress() {
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifiManager.connectionInfo).setInetAddress(InetAddress.getByName("127.0.0.2"))

        val shown = showUntil("127.0.0.2")

        val row = shown.indexOf(app.getString(R.string.my_wifi_this_device))
        assertTrue(shown.toString(), row >= 0)
        assertEquals(shown.toString(), "127.0.0.2", shown[row + 1])
    }

    @Test
    fun unreachableRouterLeavesTheModelOut() {
        router.stop()

        val shown = showUntil(app.getString(R.string.my_wifi_no_box_info))

        assertTrue(shown.toString(), "HomeNet" in shown)
        assertTrue(shown.toString(), app.getString(R.string.my_wifi_no_box_info) in shown)
        assertFalse(shown.toString(), shown.any { it.startsWith("FRITZ!") })
    }

    companion object {
        private const val CONTAINER = 0x7f0b0001
    }
}
