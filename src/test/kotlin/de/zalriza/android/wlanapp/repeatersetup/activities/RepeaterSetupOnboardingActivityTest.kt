package de.zalriza.android.wlanapp.repeatersetup.activities

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.TestEnvironment
import de.zalriza.android.wlanapp.TestEnvironment.idleUntil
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
import unnamed.BoxSearchViewModel
import unnamed.ButtonDemoFragment
import unnamed.OnboardingStep3Fragment
import unnamed.PreferenceHelper

/**
 * The repeater setup onboarding against the router stand-in (found by the box search over SSDP on
 * 127.0.0.1): start screen, step 3, and the new-repeater action that opens the instructions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RepeaterSetupOnboardingActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var router: RouterStandIn

    @Before
    fun setUp() {
        router = TestEnvironment.startRouter()
        TestEnvironment.openDatabase(app, cipher = false)
        TestEnvironment.startServices(app, preferences = true)
        TestEnvironment.resetRouterClients()
    }

    @After
    fun tearDown() = TestEnvironment.closeAll(router)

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
