package unnamed

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.activities.NetworkDevicesSearchActivity
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.efa.api.models.Fingerprint
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouterStandIn

/**
 * The list shows the gateway's stored devices and, with a stored login for the gateway, the router's hosts; a tap opens
 * a row's web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class HomeNetworkDevicesFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var router: RouterStandIn

    @Before
    fun setUp() {
        router = TestEnvironment.startRouter(ssdp = false)
        TestEnvironment.openDatabase(app)
        TestEnvironment.resetRouterClients()
        TestEnvironment.startServices(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TestEnvironment.joinHomeNet(app)
        // The gateway box and its radio, as the box search stores them, and the login for it with the box's pinned certificate.
        NetworkDevice().apply {
            setMacA("3C:A6:2F:11:22:33")
            setGatewayMacA("3C:A6:2F:11:22:33")
            locationUrl = router.descriptionUrl()
            isAvmProduct = true
        }.save()
        NetworkSubDevice().apply {
            setMacA("3C:A6:2F:11:22:34")
            networkDeviceMacA = "3C:A6:2F:11:22:33"
        }.save()
        BoxInfoStore.save("3C:A6:2F:11:22:33", CertificateFingerprint(
            Fingerprint(router.certificate(), Fingerprint.Type.SHA1).toHex(),
            Fingerprint(router.certificate().publicKey, Fingerprint.Type.SHA256).toHex()))
        BoxInfoStore.saveLogin("3C:A6:2F:11:22:33", "admin", "secret")
    }

    @After
    fun tearDown() = TestEnvironment.closeAll(router)

    /** Opens the screen and waits until the router's host list has loaded. */
    private fun openList(): RecyclerView {
        // The Wi-Fi state (its BSSID names the gateway's radio) loads in the background, as after a scan.
        val wifi = WifiConnector.getInstance(app).currentWifiInformation
        wifi.refresh()
        for (i in 0 until 100) {
            if (!wifi.bssid.isNullOrEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val activity = Robolectric.buildActivity(NetworkDevicesSearchActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.home_network_devices_list)
        for (i in 0 until 300) {
            if (!(list.adapter as HomeNetworkDevicesAdapter).isLoading) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list
    }

    @Test
    fun listsRouterHostsAndOpensTheTappedOne() {
        val list = openList()
        // The gateway's own stored row comes first, then the hosts.
        val expected = router.hosts()
        assertEquals(1 + expected.size, list.adapter!!.itemCount)
        val row = list.getChildAt(1)
        val first = expected[0]
        assertEquals(first.name, row.findViewById<TextView>(R.id.home_network_device_name).text.toString())
        assertEquals(first.ip, row.findViewById<TextView>(R.id.home_network_device_ip).text.toString())
        assertEquals(first.mac, row.findViewById<TextView>(R.id.home_network_device_mac).text.toString())

        row.performClick()
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://${first.ip}/", view.dataString)
    }

    @Test
    fun showsTheDevicesThatDiscoveryStoredForTheGateway() {
        // The repeater answers the gateway's SSDP search; discovery stores it as a device of the gateway.
        TestEnvironment.stopDiscovery()
        val repeater = RouterStandIn.start(RouterStandIn.Config.repeater())
        router.addSsdpPeer(repeater)
        System.setProperty("ssdp.address", "127.0.0.1")
        System.setProperty("ssdp.port", router.ssdpPort().toString())
        val finished = CountDownLatch(1)
        DeviceDiscovery2.discoverDevices("3C:A6:2F:11:22:33", WifiConnector.getInstance(app), {}, { finished.countDown() })
        // Discovery takes the router's answers on the main thread.
        for (i in 0 until 300) {
            if (finished.await(50, TimeUnit.MILLISECONDS)) break
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0L, finished.count)
        repeater.stop()

        val list = openList()
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.home_network_device_name).text.toString() }
        assertEquals(listOf("FRITZ!Box 7590", "FRITZ!Repeater 3000"), names.take(2))
    }
}
