package de.zalriza.android.wlanapp.repeaterpositioning

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.TestEnvironment.idleUntil
import de.zalriza.android.wlanapp.activities.MainActivity
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.repeaterpositioning.activities.RepeaterPositioningActivity
import de.zalriza.android.wlanapp.repeatersetup.activities.RepeaterSetupOnboardingActivity
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.efa.api.models.Fingerprint
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import router.RouterStandIn
import unnamed.AccessPointSelectionFragment
import unnamed.BaseFlowActivity
import unnamed.BoxInfoCache
import unnamed.BoxInfoStore
import unnamed.CertificateFingerprint
import unnamed.DeviceDiscovery
import unnamed.DeviceRepository
import unnamed.LoginDialog
import unnamed.PreferenceHelper
import unnamed.RepeaterPositionFragment

/**
 * Repeater positioning against a stand-in gateway (127.0.0.1) and a stand-in repeater (127.0.0.2,
 * same port, password "repeater-pw"): the gateway reports the repeater's station at quality 70.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RepeaterPositioningTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var gateway: RouterStandIn
    private lateinit var repeater: RouterStandIn
    private var controller: ActivityController<RepeaterPositioningActivity>? = null

    @Before
    fun setUp() {
        gateway = TestEnvironment.startRouter(ssdp = false)
        repeater = RouterStandIn.start(RouterStandIn.Config.repeater().apply {
            host = "127.0.0.2"
            httpPort = gateway.httpPort()
            users.clear()
            users["admin"] = "repeater-pw"
        })
        TestEnvironment.openDatabase(app)
        TestEnvironment.startServices(app)
        TestEnvironment.resetRouterClients()
        // Both boxes' pinned certificates; the gateway's login is kept.
        for (r in listOf(gateway, repeater)) {
            BoxInfoStore.save(r.config.mac, CertificateFingerprint(
                Fingerprint(r.certificate(), Fingerprint.Type.SHA1).toHex(),
                Fingerprint(r.certificate().publicKey, Fingerprint.Type.SHA256).toHex()))
        }
        BoxInfoStore.saveLogin(gateway.config.mac, "admin", "secret")
    }

    @After
    fun tearDown() {
        // the activity leaves the EventBus, so the next test's events reach only its own
        controller?.pause()?.stop()?.destroy()
        TestEnvironment.closeAll(repeater, gateway)
    }

    /** Both boxes as the discovery stores them, and the repeater's uplink station. */
    private fun storeDevices() {
        for (r in listOf(gateway, repeater)) {
            val mac = r.config.mac
            NetworkDevice().apply {
                setMacA(mac)
                setGatewayMacA(gateway.config.mac)
                uuid = "uuid:739f2409-bccb-40e7-8e6c-" + mac.replace(":", "").lowercase()
                friendlyName = r.config.friendlyName
                modelName = r.config.modelName
                locationUrl = r.descriptionUrl()
                isAvmProduct = true
            }.save()
        }
        // the repeater's uplink station, as the gateway lists it among its associations
        NetworkSubDevice().apply {
            setMacA(repeater.config.mac)
            networkDeviceMacA = repeater.config.mac
        }.save()
    }

    /** Opens positioning for the gateway and logs in to the repeater through the dialog with [password]. */
    private fun selectRepeater(password: String): Pair<RepeaterPositioningActivity, LoginDialog> {
        storeDevices()
        val box = BoxSearchResult("uuid:739f2409-bccb-40e7-8e6c-3ca62f112233",
            BoxInfo("3C:A6:2F:11:22:33", "FRITZ!Box 7590", "FRITZ!Box 7590", "127.0.0.1"))
        val intent = Intent(app, RepeaterPositioningActivity::class.java)
            .putExtra(BaseFlowActivity.EXTRA_FLOW_TYPE, BaseFlowActivity.ShareFlowType.REPEATER_POSITIONING)
            .putExtra(BaseFlowActivity.EXTRA_BOX_SEARCH_RESULT, box)
        val controller = Robolectric.buildActivity(RepeaterPositioningActivity::class.java, intent)
        this.controller = controller
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        idleUntil({ activity.supportFragmentManager.fragments }) { activity.supportFragmentManager.findFragmentById(R.id.content) is AccessPointSelectionFragment }
        val list = activity.findViewById<LinearLayout>(R.id.access_point_selection_list)
        assertEquals(1, list.childCount)
        assertEquals("FRITZ!Repeater 3000", list.getChildAt(0).findViewById<TextView>(R.id.access_point_item_name).text.toString())
        assertNotNull(BoxInfoCache.boxInfo)
        list.getChildAt(0).performClick()
        idleUntil({ activity.supportFragmentManager.fragments }) { activity.supportFragmentManager.findFragmentByTag("AccessPointLoginDialog") != null }
        // the gateway's session is dropped before the login to the repeater
        assertNull(BoxInfoCache.boxInfo)
        val dialog = activity.supportFragmentManager.findFragmentByTag("AccessPointLoginDialog") as LoginDialog
        dialog.form.password.value = password
        dialog.submit()
        return activity to dialog
    }

    private fun assess(activity: RepeaterPositioningActivity): List<Pair<String, String>> {
        activity.findViewById<View>(R.id.access_point_selection_start).performClick()
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.content) as? RepeaterPositionFragment)?.rows?.isNotEmpty() == true }
        return (activity.supportFragmentManager.findFragmentById(R.id.content) as RepeaterPositionFragment).rows
    }

    @Test
    fun showsTheRepeatersSignalQualityFromTheGatewaysAssociations() {
        val (activity, _) = selectRepeater("repeater-pw")
        idleUntil { activity.configs.size == 2 }
        val rows = assess(activity)
        assertEquals(listOf("FRITZ!Repeater 3000" to "Signal quality to FRITZ!Box 7590: 70 %"), rows)
        val row = activity.findViewById<LinearLayout>(R.id.repeater_position_list).getChildAt(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.position_indicator_bar).visibility)
    }

    @Test
    fun aWrongRepeaterPasswordIsRefused() {
        val (activity, dialog) = selectRepeater("wrong")
        idleUntil { dialog.form.infoVisible.value == true }
        assertEquals(activity.getString(R.string.AuthenticationFailed), dialog.form.infoText.value)
        assertEquals(1, activity.configs.size)
        // without its login the repeater is asked with the gateway's, which it refuses too
        dialog.dismissNow()
        val rows = assess(activity)
        assertTrue(rows.toString(), rows.contains("FRITZ!Repeater 3000" to activity.getString(R.string.repeater_position_login_refused)))
    }

    @Test
    fun fromTheMainScreenTheRepeaterFoundByDiscoveryIsListed() {
        // The phone on the gateway's Wi-Fi.
        System.setProperty("ssdp.address", "127.0.0.1")
        System.setProperty("ssdp.port", gateway.ssdpPort().toString())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val wifiManager = app.getSystemService(WifiManager::class.java)
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("HomeNet"); shadowOf(it).setBSSID("3c:a6:2f:11:22:34"); shadowOf(it).setNetworkId(1) })
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0200007f; gateway = 0x0100007f })
        PreferenceHelper.instance = null
        PreferenceHelper.PreferenceUtils.instantiate(app)
        PreferenceHelper.PreferenceUtils.savePreference(true, "onboarding_done")
        PreferenceHelper.PreferenceUtils.savePreference(true, "onboarding_seen")

        // My Wi-Fi's discovery stores the gateway and the phone's access point, which the next
        // Wi-Fi update takes as the current device; the morphing button's repeater entry.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { DeviceRepository.getNetworkDevice(gateway.config.mac)?.isAvmProduct == true && DeviceDiscovery.scope == null }
        WifiConnector.getInstance(app).currentWifiInformation.refresh()
        while (shadowOf(main.get()).nextStartedActivity != null) { }
        main.get().findViewById<View>(R.id.fab_measurement).performClick()
        val panel = main.get().findViewById<ViewGroup>(R.id.morphing_target)
        (0 until panel.childCount).map { panel.getChildAt(it) as TextView }
            .first { it.text == app.getString(R.string.button_repeater_positioning) }.performClick()
        val toOnboarding = shadowOf(main.get()).nextStartedActivity
        assertEquals(RepeaterSetupOnboardingActivity::class.java.name, toOnboarding.component!!.className)
        main.pause().stop()

        // A repeater that answers only now is found by step 3's repeater scans (seen before, so
        // shown first), which store its radio: step 3's assess button is enabled and opens the
        // positioning flow for the gateway.
        gateway.addSsdpPeer(repeater)
        val onboarding = Robolectric.buildActivity(RepeaterSetupOnboardingActivity::class.java, toOnboarding).setup()
        val assessButton = onboarding.get().findViewById<View>(R.id.onboarding_step3_start_assessment)
        val progress = onboarding.get().findViewById<View>(R.id.onboarding_step3_progress)
        // enabled by a refresh of step 3 (which hides the progress) that found the repeater's radio
        idleUntil({ DeviceRepository.subDevices() }) { progress.visibility == View.GONE && assessButton.isEnabled }
        assertEquals(DeviceRepository.subDevices().toString(), repeater.config.mac, DeviceRepository.findDevice(repeater.config.mac)?.networkDeviceMacA)
        while (shadowOf(onboarding.get()).nextStartedActivity != null) { }
        assessButton.performClick()
        val assessAction = shadowOf(onboarding.get()).nextStartedActivity
        assertEquals("onboarding_assess_repeater", assessAction.action)
        onboarding.newIntent(assessAction)
        val toPositioning = shadowOf(onboarding.get()).nextStartedActivity
        assertEquals(RepeaterPositioningActivity::class.java.name, toPositioning.component!!.className)

        // logged in to the gateway with its stored login: the repeater is listed
        val controller = Robolectric.buildActivity(RepeaterPositioningActivity::class.java, toPositioning)
        this.controller = controller
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        idleUntil({ activity.supportFragmentManager.fragments }) { activity.supportFragmentManager.findFragmentById(R.id.content) is AccessPointSelectionFragment }
        val list = activity.findViewById<LinearLayout>(R.id.access_point_selection_list)
        assertEquals(1, list.childCount)
        assertEquals("FRITZ!Repeater 3000", list.getChildAt(0).findViewById<TextView>(R.id.access_point_item_name).text.toString())
        // the gateway lists the repeater's station among its associations: found, not "not found"
        val rows = assess(activity)
        assertTrue(rows.toString(), rows.contains("FRITZ!Repeater 3000" to "Signal quality to FRITZ!Box 7590: 70 %"))
        onboarding.pause().stop().destroy()
        main.destroy()
    }
}
