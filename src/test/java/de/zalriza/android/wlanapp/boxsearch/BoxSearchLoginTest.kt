package de.zalriza.android.wlanapp.boxsearch

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.repeaterpositioning.models.AccessPoint
import de.zalriza.efa.api.models.Fingerprint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouterStandIn
import unnamed.AccessPointLoginDialog
import unnamed.ActionHandler
import unnamed.BoxInfoStore
import unnamed.BoxSearchViewModel
import unnamed.CertificateFingerprint
import unnamed.ShowLoginDialogCoroutine
import unnamed.LoginError
import unnamed.ReleaseRecord
import unnamed.LocalBroadcaster
import unnamed.TrustedCertificates

/**
 * The box search and login against the router stand-in: the search finds it, the login over TLS
 * trusts its certificate on first use and keeps the login, a wrong password is refused, and a
 * changed certificate gets in only after the user trusted it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BoxSearchLoginTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var router: RouterStandIn

    @Before
    fun setUp() {
        router = TestEnvironment.startRouter()
        TestEnvironment.openDatabase(app)
        TestEnvironment.resetRouterClients()
    }

    @After
    fun tearDown() = TestEnvironment.closeAll(router)

    private fun findRouter(): BoxSearchResult {
        val found = BoxSearchViewModel().search()
        assertEquals(1, found.size)
        return found[0]
    }

    private fun loginHandler(box: BoxSearchResult): AccessPointLoginDialog {
        val info = box.boxInfo
        val handler = AccessPointLoginDialog(AccessPoint(box.udn, info.modelName, info.friendlyName, info.ip, null), app)
        handler.boxInfo = info
        return handler
    }

    /** Runs the block off the main thread while the main looper (where broadcasts and dialogs go) keeps running. */
    private fun <T> offMainThread(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return result.getCompleted()
    }

    private fun login(handler: AccessPointLoginDialog, user: String, password: String): ActionHandler.LoginResult =
        offMainThread { handler.login(user, password, true) }

    @Test
    fun searchFindsTheStandInRouterAsGateway() {
        val box = findRouter()
        assertEquals("3C:A6:2F:11:22:33", box.boxInfo.macA)
        assertEquals("FRITZ!Box 7590", box.boxInfo.modelName)
        assertEquals("127.0.0.1", box.boxInfo.ip)
        assertEquals(de.zalriza.fundamentals.boxsearch.api.models.BoxInfo.Connectivity.GATEWAY, box.boxInfo.connectivity)
    }

    @Test
    fun rightPasswordGetsInTrustsTheCertificateOnFirstUseAndKeepsTheLogin() {
        val handler = loginHandler(findRouter())

        assertEquals(ActionHandler.LoginResult.Success, login(handler, "admin", "secret"))

        val stored = BoxInfoStore.find("3C:A6:2F:11:22:33")!!
        // the login is stored encrypted
        assertTrue(stored.password!!.startsWith("AES:"))
        stored.decrypt()
        assertEquals("admin", stored.username)
        assertEquals("secret", stored.password)
        // the stand-in's certificate is pinned by its public key
        assertEquals(Fingerprint(router.certificate().publicKey, Fingerprint.Type.SHA256).toHex(), stored.certificateFingerprint!!.publicKeyFingerprint)
    }

    @Test
    fun wrongPasswordIsRefusedAsWrongCredentials() {
        val handler = loginHandler(findRouter())

        val result = login(handler, "admin", "wrong")

        // the stand-in lists users, so the next try needs the user name
        assertEquals(ActionHandler.LoginResult.Failure(LoginError.WrongCredentials(true)), result)
        assertEquals(null, BoxInfoStore.find("3C:A6:2F:11:22:33")!!.password)
    }

    @Test
    fun changedCertificateGetsInOnlyAfterTheUserTrustedIt() {
        val box = findRouter()
        BoxInfoStore.save("3C:A6:2F:11:22:33", CertificateFingerprint("00".repeat(20), "11".repeat(32)))
        val errors = ArrayList<Intent>()
        LocalBroadcaster.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                errors.add(intent)
            }
        }, IntentFilter("certificateError"))
        val handler = loginHandler(box)

        assertEquals(ActionHandler.LoginResult.Failure(LoginError.Generic), login(handler, "admin", "secret"))
        assertEquals(1, errors.size)
        assertEquals("3C:A6:2F:11:22:33", errors[0].getStringExtra("deviceId"))
        val record = IntentCompat.getParcelableExtra(errors[0], "certificateFingerprint", ReleaseRecord::class.java)
        assertNotNull(record)

        // "Continue" in the certificate dialog (BaseLocationActivity.onCertificateRejected)
        TrustedCertificates.trustPermanently("3C:A6:2F:11:22:33", CertificateFingerprint(record!!.sha1, record.sha256))

        assertEquals(ActionHandler.LoginResult.Success, login(handler, "admin", "secret"))
        assertEquals(Fingerprint(router.certificate(), Fingerprint.Type.SHA1).toHex(),
            BoxInfoStore.find("3C:A6:2F:11:22:33")!!.certificateFingerprint!!.certificateFingerprint)
        assertEquals(1, errors.size)
    }

    @Test
    fun loginDialogShowsTheRefusalAndWaitsBeforeTheNextTry() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val handler = loginHandler(findRouter())
        val progress = AlertDialog.Builder(activity).setMessage("...").show()
        offMainThread { ShowLoginDialogCoroutine(handler, null, progress, activity.supportFragmentManager).run() }
        val dialog = handler.loginDialog
        assertTrue(dialog.isAdded)
        // the stand-in lists its users, so the dialog offers them
        assertEquals(true, dialog.form.dropdownVisible.value)
        assertEquals("admin", dialog.form.selectedItem.value!!.label)

        dialog.form.password.value = "wrong"
        dialog.submit()
        shadowOf(Looper.getMainLooper()).idle()
        while (dialog.form.loading.value == true) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.AuthenticationFailed), dialog.form.infoText.value)
        dialog.binding!!.executePendingBindings()
        val info = dialog.binding!!.options.infoView
        assertEquals(app.getString(R.string.AuthenticationFailed), info.text.toString())
        assertEquals(View.VISIBLE, info.visibility)
        // the box's wait after a refused password blocks the next try
        assertEquals(true, dialog.form.submitBlocked.value)
        assertTrue(dialog.isAdded)
    }
}
