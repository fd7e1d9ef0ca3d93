package de.zalriza.android.wlanapp.boxsearch

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.TestEnvironment.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouterStandIn
import unnamed.BaseFlowActivity
import unnamed.BoxInfoCache
import unnamed.BoxInfoStore
import unnamed.LoginDialog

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

    @Before
    fun setUp() {
        router = TestEnvironment.startRouter()
        TestEnvironment.openDatabase(app)
        TestEnvironment.resetRouterClients()
    }

    @After
    fun tearDown() = TestEnvironment.closeAll(router)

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
