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

/** With a stored login for the gateway, the list shows the router's hosts, and a tap opens a host's web page. */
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

    @Test
    fun listsRouterHostsAndOpensTheTappedOne() {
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
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val expected = router.hosts()
        assertEquals(expected.size, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        val first = expected[0]
        assertEquals(first.name, row.findViewById<TextView>(R.id.home_network_device_name).text.toString())
        assertEquals(first.ip, row.findViewById<TextView>(R.id.home_network_device_ip).text.toString())
        assertEquals(first.mac, row.findViewById<TextView>(R.id.home_network_device_mac).text.toString())

        row.performClick()
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://${first.ip}/", view.dataString)
    }
}
