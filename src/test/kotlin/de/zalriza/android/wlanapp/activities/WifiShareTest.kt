package de.zalriza.android.wlanapp.activities

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.TestEnvironment.idleUntil
import de.zalriza.android.wlanapp.models.BoxInfo
import de.zalriza.efa.api.models.wlanconfiguration.BeaconType
import java.security.MessageDigest
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouterStandIn
import unnamed.ActivateGuestWifiEvent
import unnamed.BoxInfoCache
import unnamed.CertificateFingerprint
import unnamed.TrustedCertificates
import unnamed.BoxSearchViewModel
import unnamed.EditGuestWifiFragment
import unnamed.GuestWifiFragment
import unnamed.QrCodeFragment

/**
 * The guest Wi-Fi screen against the router stand-in (logged in as admin/secret): switching on
 * writes name, password and encryption and shows them as a QR code; switching off sends SetEnable
 * alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WifiShareTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var router: RouterStandIn

    @Before
    fun setUp() {
        router = TestEnvironment.startRouter()
        TestEnvironment.openDatabase(app)
        TestEnvironment.startServices(app)
        TestEnvironment.resetRouterClients()
    }

    @After
    fun tearDown() = TestEnvironment.closeAll(router)

    private fun hex(algorithm: String, bytes: ByteArray): String =
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }

    private fun qrText(fragment: QrCodeFragment): String {
        val image = fragment.requireView().findViewById<ImageView>(R.id.guestwifi_qr_image)
        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun switchingOnWritesTheGuestWifiAndShowsItsQrCodeThenSwitchingOffSendsOnlySetEnable() {
        val box = BoxSearchViewModel().search().first()
        // the login dialog's work: the stand-in's certificate is trusted, admin/secret got in
        val certificate = router.certificate()
        TrustedCertificates.trustPermanently(box.boxInfo.macA, CertificateFingerprint(
            hex("SHA-1", certificate.encoded), hex("SHA-256", certificate.publicKey.encoded)))
        BoxInfoCache.boxInfo = BoxInfo(box.boxInfo.macA, "admin", "secret", null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
        val fragment = GuestWifiFragment().apply {
            arguments = Bundle().apply { putParcelable("arg_boxsearchresult", box) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // the stand-in's guest network starts switched off, so the form comes first
        idleUntil({ fragment.childFragmentManager.fragments }) { fragment.childFragmentManager.findFragmentById(R.id.content_fragment) is EditGuestWifiFragment }

        EventBus.getDefault().post(ActivateGuestWifiEvent(true, "Party Guests", "welcome;2026", BeaconType.TYPE_11i))
        idleUntil({ fragment.childFragmentManager.fragments }) { fragment.childFragmentManager.findFragmentById(R.id.content_fragment) is QrCodeFragment }
        val guest = router.wlan(3)
        synchronized(router) {
            assertTrue(guest.enabled)
            assertEquals("Party Guests", guest.ssid)
            assertEquals("welcome;2026", guest.passphrase)
            assertEquals("11i", guest.beaconType)
        }
        val qr = fragment.childFragmentManager.findFragmentById(R.id.content_fragment) as QrCodeFragment
        assertEquals("WIFI:T:WPA;S:Party Guests;P:welcome\\;2026;;", qrText(qr))

        // a name changed on the box meanwhile stays: switching off writes nothing but SetEnable
        synchronized(router) { guest.ssid = "Renamed On Box" }
        qr.requireView().findViewById<android.view.View>(R.id.guestwifi_qr_secondary).performClick()
        idleUntil { fragment.childFragmentManager.findFragmentById(R.id.content_fragment) is EditGuestWifiFragment }
        synchronized(router) {
            assertFalse(guest.enabled)
            assertEquals("Renamed On Box", guest.ssid)
            assertEquals("welcome;2026", guest.passphrase)
        }
    }
}
