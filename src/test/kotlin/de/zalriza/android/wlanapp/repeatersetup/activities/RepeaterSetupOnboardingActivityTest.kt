package de.zalriza.android.wlanapp.repeatersetup.activities

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.utils.WifiConnector
import java.io.PrintStream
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
import org.robolectric.annotation.Config
import router.RouterStandIn
import unnamed.AppDatabase
import unnamed.AppServices
import unnamed.BoxSearchViewModel
import unnamed.ButtonDemoFragment
import unnamed.DatabaseHelperFactory
import unnamed.DbConfig
import unnamed.DirectNotifier
import unnamed.FritzBoxClientManager
import unnamed.LogFileLocator
import unnamed.OnboardingStep3Fragment
import unnamed.PreferenceHelper
import unnamed.ServiceLocator

/**
 * The repeater setup onboarding against the router stand-in (found by the box search over SSDP on
 * 127.0.0.1): start screen, step 3, and the new-repeater action that opens the instructions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RepeaterSetupOnboardingActivityTest {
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
        PreferenceHelper.instance = null
        PreferenceHelper.PreferenceUtils.instantiate(app)
        WifiConnector.instance = null
        ServiceLocator.services = AppServices(app)
        // router clients of an earlier test point at its stopped stand-in
        FritzBoxClientManager.portCache.clear()
        FritzBoxClientManager.clientCache.clear()
        FritzBoxClientManager.clientsWithCertificate.clear()
    }

    @After
    fun tearDown() {
        router.stop()
        FlowManager.destroy()
        ServiceLocator.services = null
        WifiConnector.instance = null
        System.setOut(out)
        System.setErr(err)
        listOf("router.port", "ssdp.address", "ssdp.port").forEach { System.clearProperty(it) }
    }

    private fun idleUntil(state: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("condition not reached: " + state(), condition())
    }

    @Test
    fun startScreenLeadsToStep3WhoseNewRepeaterActionOpensTheInstructions() {
        val controller = Robolectric.buildActivity(RepeaterSetupOnboardingActivity::class.java).setup()
        val activity = controller.get()
        // onboarding_seen unset: the start screen
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is ButtonDemoFragment)

        activity.findViewById<View>(R.id.filled_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val step3 = activity.supportFragmentManager.findFragmentByTag("OnboardingStep3Fragment") as OnboardingStep3Fragment
        assertTrue(PreferenceHelper.preferences.getBoolean("onboarding_seen", false))

        // The box search finds the stand-in, whose WLANConfiguration lists the stations: capable.
        // Step 3 is refreshed; this device's Wi-Fi is not connected, so the assessment stays off.
        val progress = step3.requireView().findViewById<View>(R.id.onboarding_step3_progress)
        idleUntil({ activity.selectedBox }) { activity.hasRepeaterPositionCapabilities && progress.visibility == View.GONE }
        assertEquals("127.0.0.1", activity.selectedBox!!.boxInfo.ip)
        assertFalse(step3.requireView().findViewById<View>(R.id.onboarding_step3_start_assessment).isEnabled)
        assertEquals(View.VISIBLE, step3.requireView().findViewById<View>(R.id.onboarding_step3_info).visibility)

        // what the base activity opened at its start (intro, location permission) is not looked at
        while (shadowOf(activity).nextStartedActivity != null) { }
        step3.requireView().findViewById<View>(R.id.onboarding_step3_new_repeater).performClick()
        val toOnboarding = shadowOf(activity).nextStartedActivity
        assertEquals("onboarding_new_repeater", toOnboarding.action)
        controller.newIntent(toOnboarding)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RepeaterSetupInstructionActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("hasRepeaterPositionCapabilities", false))
        controller.pause().stop().destroy()
    }

    @Test
    fun aBoxHasTheCapabilitiesOnlyWhenItsDescriptionsListTheStationActions() {
        val box = BoxSearchViewModel().search().first()
        assertTrue(RepeaterSetupOnboardingActivity.hasRequiredCapabilities(box))
        // a box that does not answer has not: position assessment stays hidden
        router.stop()
        assertFalse(RepeaterSetupOnboardingActivity.hasRequiredCapabilities(box))
    }
}
