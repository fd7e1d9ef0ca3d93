package de.zalriza.android.wlanapp.feedback

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.TestEnvironment.idleUntil
import de.zalriza.android.wlanapp.activities.MainActivity
import de.zalriza.android.wlanapp.activities.SettingsActivity
import de.zalriza.android.wlanapp.activities.WlanFeedbackActivity
import de.zalriza.android.wlanapp.fragments.SettingsFragment
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.efa.api.models.Fingerprint
import de.zalriza.efa.api.models.boxconfig.BoxVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import router.RouterStandIn
import unnamed.BoxInfoStore
import unnamed.CertificateFingerprint
import unnamed.DeviceDiscovery
import unnamed.LoginDialog
import unnamed.PreferenceHelper
import unnamed.SupportDataFragment

/**
 * The feedback screen against the router stand-in, whose gateway the phone's Wi-Fi reaches:
 * from the app's start, once the discovery has read the gateway's box info (FRITZ!OS 7.57),
 * Settings -> Feedback offers the send button, which logs in (admin/secret in the login dialog)
 * and the router sends its support data, ending with the id that the stand-in handed out;
 * FRITZ!OS 7.24 gets the legacy mode, which cannot send. The older feedback screen puts the
 * router's name and version into its mail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class FeedbackActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var router: RouterStandIn
    private var controller: ActivityController<FeedbackActivity>? = null

    @Before
    fun setUp() {
        TestEnvironment.openDatabase(app)
        TestEnvironment.resetRouterClients()
        TestEnvironment.startServices(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TestEnvironment.joinHomeNet(app)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        TestEnvironment.closeAll(router)
    }

    /** Starts the stand-in with this firmware and stores its gateway box and radio as the box search does. */
    private fun startRouter(firmware: String) {
        val config = RouterStandIn.Config()
        config.firmware = firmware
        config.supportDataStepMillis = 500
        router = TestEnvironment.startRouter(config, ssdp = false)
        NetworkDevice().apply {
            setMacA(config.mac)
            setGatewayMacA(config.mac)
            locationUrl = router.descriptionUrl()
            modelName = config.modelName
            isAvmProduct = true
            boxVersion = BoxVersion.parse(firmware, config.revision)
        }.save()
        NetworkSubDevice().apply {
            setMacA("3C:A6:2F:11:22:34")
            networkDeviceMacA = config.mac
        }.save()
        BoxInfoStore.save(config.mac, CertificateFingerprint(
            Fingerprint(router.certificate(), Fingerprint.Type.SHA1).toHex(),
            Fingerprint(router.certificate().publicKey, Fingerprint.Type.SHA256).toHex()))
        // The Wi-Fi state (its BSSID names the gateway's radio) loads in the background.
        val wifi = WifiConnector.getInstance(app).currentWifiInformation
        wifi.refresh()
        idleUntil({ wifi.bssid }) { !wifi.bssid.isNullOrEmpty() }
        wifi.restoreCurrentDevice()
    }

    private fun startFeedback(): Pair<FeedbackActivity, SupportDataFragment> {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackFragment") as SupportDataFragment
        return activity to fragment
    }

    @Test
    fun afterTheDiscoverySettingsFeedbackShowsTheRoutersVersionAndSendsItsSupportData() {
        router = TestEnvironment.startRouter(RouterStandIn.Config().apply { supportDataStepMillis = 500 })
        TestEnvironment.activeNetworkIsWifi(app)
        PreferenceHelper.PreferenceUtils.savePreference(true, "onboarding_done")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the My Wi-Fi tab starts the discovery, which stores the gateway's record
        idleUntil { DeviceDiscovery.isRunning }
        idleUntil { !DeviceDiscovery.isRunning }
        // as the polling service's next tick does: the Wi-Fi state looks its radio up again
        WifiConnector.getInstance(app).currentWifiInformation.refresh()
        main.get().findViewById<View>(R.id.wanAbout).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        (settings.get().supportFragmentManager.findFragmentByTag("SettingsFragment") as SettingsFragment)
            .run { findPreference<Preference>(getString(R.string.pref_key_feedback))!!.performClick() }
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity)
            .also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackFragment") as SupportDataFragment
        val view = fragment.requireView()
        assertEquals("FRITZ!Box 7590, FRITZ!OS 7.57", view.findViewById<TextView>(R.id.support_data_box).text.toString())
        val send = view.findViewById<View>(R.id.support_data_send)
        // the router allows sending support data (X_AVM-DE_GetSupportDataEnable)
        idleUntil({ view.findViewById<TextView>(R.id.support_data_status).text }) { send.isEnabled }

        send.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("feedback_login") is LoginDialog }
        val dialog = activity.supportFragmentManager.findFragmentByTag("feedback_login") as LoginDialog
        dialog.form.password.value = "secret"
        dialog.submit()

        idleUntil({ view.findViewById<TextView>(R.id.support_data_status).text }) { fragment.supportDataId != null }
        val id = router.supportDataId()
        assertTrue(id.isNotEmpty())
        assertEquals(id, fragment.supportDataId)
        assertEquals(activity.getString(R.string.support_data_sent, id),
            view.findViewById<TextView>(R.id.support_data_id).text.toString())
        assertFalse(send.isEnabled)
        settings.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    @Test
    fun firmwareOlderThan725GetsTheLegacyModeThatCannotSend() {
        startRouter("154.07.24")
        val (activity, fragment) = startFeedback()
        assertEquals(SupportDataFragment.Mode.LEGACY, fragment.mode)
        val view = fragment.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.support_data_send).visibility)
        assertEquals(activity.getString(R.string.support_data_legacy),
            view.findViewById<TextView>(R.id.support_data_status).text.toString())
        assertEquals("", router.supportDataId())
    }

    @Test
    fun theOlderFeedbackScreenWaitsForTheRoutersNameAndVersionAndPutsThemIntoTheMail() {
        startRouter("154.07.57")
        val older = Robolectric.buildActivity(WlanFeedbackActivity::class.java).setup()
        val activity = older.get()
        val content = activity.findViewById<View>(R.id.feedback_form_content)
        idleUntil({ activity.buildMailText() }) { content.visibility == View.VISIBLE }
        activity.findViewById<android.widget.EditText>(R.id.feedback_form_message).setText("Slow in the garden")
        assertEquals("Slow in the garden\n\nFRITZ!Box 7590: 7.57", activity.buildMailText())
        older.pause().stop().destroy()
    }
}
