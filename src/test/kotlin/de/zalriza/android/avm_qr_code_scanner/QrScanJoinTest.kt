package de.zalriza.android.avm_qr_code_scanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.activities.MainActivity
import de.zalriza.android.wlanapp.utils.WifiConnector
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import camera.QrCodeCamera
import unnamed.AppLogger
import unnamed.DeviceMonitor
import unnamed.LogFileLocator
import unnamed.PreferenceHelper
import unnamed.SuggestWifiNetworkCoroutine
import unnamed.WifiSuggestionContract
import unnamed.WifiSuggestionEvent

/**
 * Joining a network from a QR code: MainActivity opens the scanner (the camera stand-in shows it a
 * code), which returns the code's network through OpenQrContract and QrCallback as a
 * WifiSuggestionEvent; MainActivity turns a network with an ASCII password into the system's
 * add-network request (SuggestionContract). The other path, SuggestWifiNetworkCoroutine, asks for
 * the same request through WifiSuggestionContract.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class QrScanJoinTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<WifiSuggestionEvent>()
    private var main: ActivityController<MainActivity>? = null

    /** Registers WifiSuggestionContract for SuggestWifiNetworkCoroutine (no screen of the tree does). */
    class HostActivity : ComponentActivity() {
        lateinit var saveWifiLauncher: ActivityResultLauncher<Pair<String, String>>

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            saveWifiLauncher = registerForActivityResult(WifiSuggestionContract()) { }
        }
    }

    @Subscribe
    fun onWifiSuggestion(event: WifiSuggestionEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        if (FileLog.instance == null) FileLog(app, LogFileLocator(app))
        DeviceMonitor.logger = AppLogger()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        main?.pause()?.stop()?.destroy()
        WifiConnector.instance = null
    }

    /** The main screen as the launcher leaves it: onboarding done, location granted and on. */
    private fun openMain(): MainActivity {
        TestEnvironment.startServices(app, preferences = true)
        PreferenceHelper.PreferenceUtils.savePreference(true, "onboarding_done")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun idle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS) }
    }

    /** Opens the scanner from the main screen, lets the camera see text and hands its result back. */
    private fun scan(host: MainActivity, text: String): AvmQrCodeScannerCameraActivity {
        host.qrScanLauncher!!.launch(null)
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(AvmQrCodeScannerCameraActivity::class.java.name, request.intent.component?.className)
        val scanner = Robolectric.buildActivity(AvmQrCodeScannerCameraActivity::class.java, request.intent)
            .setup().get()
        idle()
        val camera = scanner.scannerCamera
        assertNotNull("the camera starts once the permission is granted", camera)
        QrCodeCamera.show(camera!!.analyzer, text)
        if (scanner.isFinishing) {
            shadowOf(host).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        }
        return scanner
    }

    private fun addNetworkRequest(intent: Intent): WifiNetworkSuggestion {
        assertEquals(Settings.ACTION_WIFI_ADD_NETWORKS, intent.action)
        val list = intent.getParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, WifiNetworkSuggestion::class.java)!!
        assertEquals(1, list.size)
        return list[0]
    }

    @Test
    fun wifiCodeLeadsToAddNetworkRequest() {
        val host = openMain()
        val scanner = scan(host, "WIFI:T:WPA;S:Home Net;P:secret:123;;")

        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals(1, events.size)
        val network = events[0].wifiConfig
        assertEquals("Home Net", network.ssid)
        assertEquals("secret:123", network.password)

        // MainActivity.onWifiNetworkSuggestionEvent asked for the request through its suggestionLauncher
        val suggestion = addNetworkRequest(shadowOf(host).nextStartedActivityForResult.intent)
        assertEquals("Home Net", suggestion.ssid)
        assertEquals("secret:123", suggestion.passphrase)
    }

    @Test
    fun nonAsciiPasswordOfACodeIsNotSuggested() {
        val host = openMain()
        scan(host, "WIFI:T:WPA;S:Home Net;P:geheim\u00e4\u00f6\u00fc;;")

        assertEquals("geheim\u00e4\u00f6\u00fc", events.single().wifiConfig.password)
        // MainActivity refuses the password that WifiNetworkSuggestion cannot take: nothing is started
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun codeWithoutWifiIsRefused() {
        val host = openMain()
        val scanner = scan(host, "https://example.com/product")

        // the scanner logs the code as not recognized and goes on scanning
        assertFalse(scanner.isFinishing)
        assertTrue(events.isEmpty())
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun codeWithoutSsidGivesNoNetwork() {
        val host = openMain()
        val scanner = scan(host, "WIFI:T:WPA;P:secret123;;")

        // a code with fields ends the scan, but OpenQrContract finds no network in it
        assertTrue(scanner.isFinishing)
        assertTrue(events.isEmpty())
    }

    @Test
    fun suggestCoroutineAsksToAddTheNetwork() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val launcher = host.saveWifiLauncher as ActivityResultLauncher<Pair<String?, String?>>
        SuggestWifiNetworkCoroutine(host, "Home Net", "secret123", launcher).suggest()

        val suggestion = addNetworkRequest(shadowOf(host).nextStartedActivityForResult.intent)
        assertEquals("Home Net", suggestion.ssid)
        assertEquals("secret123", suggestion.passphrase)
    }

    @Test
    fun nonAsciiPasswordIsRefused() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val launcher = host.saveWifiLauncher as ActivityResultLauncher<Pair<String?, String?>>
        try {
            SuggestWifiNetworkCoroutine(host, "Home Net", "geheim\u00e4\u00f6\u00fc", launcher).suggest()
            throw AssertionError("a non-ASCII passphrase was suggested")
        } catch (expected: IllegalArgumentException) {
            // WifiNetworkSuggestion.Builder refuses a passphrase that ASCII cannot encode
        }
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }
}
