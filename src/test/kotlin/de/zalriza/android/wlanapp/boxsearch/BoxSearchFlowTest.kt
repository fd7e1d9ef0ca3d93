package de.zalriza.android.wlanapp.boxsearch

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouterStandIn
import unnamed.AppDatabase
import unnamed.BaseFlowActivity
import unnamed.BoxInfoCache
import unnamed.BoxInfoStore
import unnamed.CipherProvider
import unnamed.DatabaseHelperFactory
import unnamed.DbConfig
import unnamed.DirectNotifier
import unnamed.FritzBoxClientManager
import unnamed.LogFileLocator
import unnamed.LoginDialog
import unnamed.MathUtil

/**
 * A flow from its start: search, login dialog, the flow's first screen; the second time with the
 * kept login. Waits here until BaseFlowActivity builds (its base BaseLocationActivity needs
 * WifiConnector); it passed against a stand-in of BaseLocationActivity's setupToolbar and actionBar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BoxSearchFlowTest {
    class TestFlowActivity : BaseFlowActivity() {
        var shown: BoxSearchResult? = null
        override fun showResultFragment(boxSearchResult: BoxSearchResult) {
            viewModel.searchResultShown = true
            shown = boxSearchResult
            showFlowFragment(Fragment(), null)
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var router: RouterStandIn
    private val out: PrintStream = System.out
    private val err: PrintStream = System.err

    @Before
    fun setUp() {
        router = RouterStandIn.start(0)
        System.setProperty("router.port", router.httpPort().toString())
        System.setProperty("ssdp.address", "127.0.0.1")
        System.setProperty("ssdp.port", router.ssdpPort().toString())
        if (FileLog.instance == null) FileLog(app, LogFileLocator(app))
        val flowConfigBuilder = FlowConfig.Builder(app)
        val databaseConfigBuilder = DbConfig.Builder()
        databaseConfigBuilder.openHelperCreator = DatabaseHelperFactory()
        databaseConfigBuilder.modelNotifier = DirectNotifier.getInstance()
        flowConfigBuilder.databaseConfigMap[AppDatabase::class.java] = DbConfig(databaseConfigBuilder)
        FlowManager.init(FlowConfig(flowConfigBuilder))
        MathUtil.cipher = CipherProvider.provide(app)
        FritzBoxClientManager.portCache.clear()
        FritzBoxClientManager.clientCache.clear()
        FritzBoxClientManager.clientsWithCertificate.clear()
    }

    @After
    fun tearDown() {
        router.stop()
        FlowManager.destroy()
        MathUtil.cipher = null
        listOf("router.port", "ssdp.address", "ssdp.port").forEach { System.clearProperty(it) }
        System.setOut(out)
        System.setErr(err)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startFlow(): TestFlowActivity {
        val intent = Intent(app, TestFlowActivity::class.java)
            .putExtra(BaseFlowActivity.EXTRA_FLOW_TYPE, BaseFlowActivity.ShareFlowType.WIFI_SHARING)
        val controller = Robolectric.buildActivity(TestFlowActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun flowFindsTheRouterLogsInThroughTheDialogThenWithTheKeptLogin() {
        val activity = startFlow()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("AccessPointLoginDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("AccessPointLoginDialog") as LoginDialog
        dialog.form.password.value = "secret"
        dialog.form.persist.value = true
        dialog.submit()
        idleUntil { activity.shown != null }

        assertEquals("3C:A6:2F:11:22:33", activity.shown!!.boxInfo.macA)
        // the flow's screens get the login that got in
        assertEquals("admin", BoxInfoCache.boxInfo!!.username)
        assertEquals("secret", BoxInfoCache.boxInfo!!.password)
        assertNotNull(BoxInfoStore.find("3C:A6:2F:11:22:33")!!.password)

        // the next flow gets in with the kept login, without the dialog
        val second = startFlow()
        idleUntil { second.shown != null }
        assertEquals(null, second.supportFragmentManager.findFragmentByTag("AccessPointLoginDialog"))
        assertEquals("FRITZ!Box 7590", second.shown!!.boxInfo.modelName)
    }
}
