package de.zalriza.android.wlanapp.repeatersetup.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiUtils

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ActivityProvider
import unnamed.AppPreferences
import unnamed.BaseBoxActivity
import unnamed.BaseLocationActivity
import unnamed.BoxConnection
import unnamed.BoxSearch
import unnamed.BoxSearchResultEvent
import unnamed.BoxTask
import unnamed.ChangeTracker
import unnamed.ColorMath
import unnamed.DefaultValueProvider
import unnamed.EventHandler
import unnamed.GatewayDeviceQuery
import unnamed.InsetsUtils
import unnamed.NoBoxFoundEvent
import unnamed.ObjectRef
import unnamed.Observer2
import unnamed.OnboardingStartFragment
import unnamed.OnboardingStep3Fragment
import unnamed.RefreshableFragment
import unnamed.RepeaterSetupContinuation
import unnamed.WifiConnectedEvent
import unnamed.isEspressoPresent
import unnamed.sameText

class RepeaterSetupOnboardingActivity() : BaseLocationActivity() {

    var workJob: BoxSearch? = null

    /**
     * The box search result is assigned here and the capability check runs in the background.
     */
    val boxSearchLoader = Observer2(DefaultValueProvider(5))

    val gatewayLoader = Observer2(ActivityProvider(this, 6))

    val hasWifiConfigurationChanged = ChangeTracker()

    var selectedBox: BoxConnection? = null

    var hasRepeaterPositionCapabilities = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repeater_setup_onboarding)

        InsetsUtils.applyPadding(23, findViewById<View>(R.id.skip_button))
        InsetsUtils.applyMargin(26, findViewById<View>(R.id.next_button))

        setupToolbar()
        titleBar?.setTitleText(getString(R.string.repeater_setup_title))

        // When restoring, only the capability flag is read back and the method returns. The
        // fragments come back with the saved state, so none are replaced.
        savedInstanceState?.let {
            hasRepeaterPositionCapabilities = it.getBoolean("has_repeater_position_capabilities")
            return
        }

        // If the onboarding has already been seen, jump straight to step 3.
        if (AppPreferences.preferences.getBoolean("onboarding_seen", false)) {
            replaceFragment(OnboardingStep3Fragment(), null, "OnboardingStep3Fragment")
        } else {
            replaceFragment(OnboardingStartFragment(), null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running box search so it does not outlive the activity.
        workJob?.stopSearch()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Actions not listed here are ignored.
        when (intent.action) {
            "onboarding_start_over" -> {
                updateRepeaterPositionAvailability()
                replaceFragment(OnboardingStartFragment(), null, null)
            }
            "onboarding_assess_repeater" -> BaseBoxActivity.start(this@RepeaterSetupOnboardingActivity, selectedBox)
            "onboarding_new_repeater" -> {
                val newIntent = Intent(this@RepeaterSetupOnboardingActivity, RepeaterSetupInstructionActivity::class.java)
                newIntent.putExtra("hasRepeaterPositionCapabilities", hasRepeaterPositionCapabilities)
                startActivity(newIntent)
            }
        }
    }

    @EventHandler
    fun onBoxSearchResultLoaded(searchSuccessfulEvent: BoxSearchResultEvent) {
        val box = searchSuccessfulEvent.box
        selectedBox = box
        WifiUtils.executeBackground(BoxCapabilityCallback(box, this), box)
    }

    @EventHandler
    fun onNoBoxFound(noBoxFoundEvent: NoBoxFoundEvent) {
        // With no box, position assessment is unavailable. The step 3 fragment is refreshed if it
        // is shown.
        hasRepeaterPositionCapabilities = false
        fragmentRegistry().store.fragments().find {
            it.tag?.sameText("OnboardingStep3Fragment") ?: false
        }?.let {
            (it as RefreshableFragment).refresh(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("has_repeater_position_capabilities", hasRepeaterPositionCapabilities)
    }

    override fun onStart() {
        super.onStart()
        // Availability is rechecked each time the activity becomes visible.
        updateRepeaterPositionAvailability()
    }

    @EventHandler
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent) {
        updateRepeaterPositionAvailability()
    }

    fun updateRepeaterPositionAvailability() {
        // Skipped under Espresso, so UI tests never run the gateway query.
        if (isEspressoPresent()) return

        // Holds the coroutine's result for the completion handler. If the job fails or is
        // cancelled, the element may still be unset when the handler runs.
        val gatewayNetworkDevice = ObjectRef<NetworkDevice>()
        ColorMath.scopeOf(this).launch {
            val wifiState = WifiConnector.getInstance(this@RepeaterSetupOnboardingActivity).getCurrentState()
            // The gateway lookup runs on the IO dispatcher, off the main thread.
            gatewayNetworkDevice.element = withContext(Dispatchers.IO, GatewayDeviceQuery(wifiState))
        }.invokeOnCompletion(RepeaterSetupContinuation(gatewayNetworkDevice, this, 2))
    }

    class BoxCapabilityCallback(box: BoxConnection, activity: RepeaterSetupOnboardingActivity) : BoxTask<Boolean>(box) {
        /**
         * Only a weak reference is kept, so the background task does not keep the activity alive.
         * Results that arrive after the activity is collected are dropped.
         */
        val weakRef = WeakReference<RepeaterSetupOnboardingActivity>(activity)

        override fun onResult(b: Boolean?) {
            weakRef.get()?.let { activity ->
                if (b!!) {
                    activity.hasRepeaterPositionCapabilities = true
                } else {
                    activity.hasRepeaterPositionCapabilities = false
                    FileLog.logger.log2(
                        "Repeater Setup Onboarding",
                        "Box doesn't have required capabilities. Position assessment hidden."
                    )
                }

                // Let the step 3 fragment refresh with the new result.
                activity.fragmentRegistry().store.fragments().find {
                    it.tag?.sameText("OnboardingStep3Fragment") ?: false
                }?.let {
                    (it as RefreshableFragment).refresh(true)
                }
            }
        }
    }
}
