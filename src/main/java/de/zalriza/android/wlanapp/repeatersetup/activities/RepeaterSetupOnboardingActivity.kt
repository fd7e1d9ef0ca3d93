package de.zalriza.android.wlanapp.repeatersetup.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.BackgroundTask
import de.zalriza.android.wlanapp.utils.ExecuteJob
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiState
import de.zalriza.android.wlanapp.utils.WifiUtils
import de.zalriza.efa.api.exceptions.FeatureUnavailableException
import de.zalriza.efa.core.soap.SoapDescriptionsCache
import de.zalriza.efa.core.soap.scpd.SoapDescDefaults
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe

import unnamed.AccessibilityHelper
import unnamed.BaseFlowActivity
import unnamed.BaseLocationActivity
import unnamed.BoxSearchViewModel
import unnamed.ButtonDemoFragment
import unnamed.ClientCore
import unnamed.ConnectionManager
import unnamed.DeviceInfoKt
import unnamed.DeviceRepository
import unnamed.OnboardingStep3Fragment
import unnamed.PreferenceHelper
import unnamed.RepeaterListRefresher
import unnamed.WifiConnectedEvent

class RepeaterSetupOnboardingActivity() : BaseLocationActivity() {

    /** The running availability check (gateway lookup, then capability check or box search). */
    var workJob: Job? = null

    /**
     * The box search, run when the gateway is not known as a box; its result is assigned to
     * [selectedBox] and the capability check runs in the background.
     */
    val boxSearch: BoxSearchViewModel by viewModels()

    var selectedBox: BoxSearchResult? = null

    var hasRepeaterPositionCapabilities = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repeater_setup_onboarding)

        // Edge to edge: the screens keep clear of the navigation bar below. The toolbar's side
        // margins set here give way to the insets that setupToolbar gives it (bars above and at the
        // left), as a view has one insets listener.
        AccessibilityHelper.applyInsets(23, findViewById<View>(R.id.content))
        AccessibilityHelper.applyToView(26, findViewById<View>(R.id.toolbar))

        setupToolbar()
        actionBar?.title = getString(R.string.repeater_setup_title)

        boxSearch.searchState.observe(this) {
            if (it == BoxSearchViewModel.SearchState.DONE) {
                val box = boxSearch.gateway()
                if (box == null) onNoBoxFound() else onBoxSearchResultLoaded(box)
            }
        }

        // When restoring, only the capability flag is read back and the method returns. The
        // fragments come back with the saved state, so none are replaced.
        savedInstanceState?.let {
            hasRepeaterPositionCapabilities = it.getBoolean("has_repeater_position_capabilities")
            return
        }

        // If the onboarding has already been seen, jump straight to step 3.
        if (PreferenceHelper.preferences?.getBoolean("onboarding_seen", false) == true) {
            replaceFragment(OnboardingStep3Fragment(), null, "OnboardingStep3Fragment")
        } else {
            replaceFragment(ButtonDemoFragment(), null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running check so it does not outlive the activity; the search stops with it
        // when the activity is finished for good.
        workJob?.cancel()
        if (isFinishing) {
            boxSearch.cancelBoxSearch()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Actions not listed here are ignored.
        when (intent.action) {
            "onboarding_start_over" -> {
                updateRepeaterPositionAvailability()
                replaceFragment(ButtonDemoFragment(), null, null)
            }
            "onboarding_assess_repeater" -> BaseFlowActivity.start(
                this@RepeaterSetupOnboardingActivity,
                BaseFlowActivity.ShareFlowType.REPEATER_POSITIONING,
                selectedBox
            )
            "onboarding_new_repeater" -> {
                val newIntent = Intent(this@RepeaterSetupOnboardingActivity, RepeaterSetupInstructionActivity::class.java)
                newIntent.putExtra("hasRepeaterPositionCapabilities", hasRepeaterPositionCapabilities)
                startActivity(newIntent)
            }
        }
    }

    fun onBoxSearchResultLoaded(box: BoxSearchResult) {
        selectedBox = box
        WifiUtils.executeBackground(BoxCapabilityCallback(box, this), box)
    }

    fun onNoBoxFound() {
        // With no box, position assessment is unavailable. The step 3 fragment is refreshed if it
        // is shown.
        hasRepeaterPositionCapabilities = false
        refreshStep3()
    }

    /** Lets the step 3 fragment, if shown, refresh with the current result. */
    fun refreshStep3() {
        (supportFragmentManager.findFragmentByTag("OnboardingStep3Fragment") as? RepeaterListRefresher)?.refresh(true)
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

    @Subscribe
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent) {
        updateRepeaterPositionAvailability()
    }

    fun updateRepeaterPositionAvailability() {
        // Skipped under Espresso, so UI tests never run the gateway query.
        if (DeviceInfoKt.isEspressoPresent()) return

        workJob?.cancel()
        workJob = lifecycleScope.launch {
            val wifiState = WifiConnector.getInstance(this@RepeaterSetupOnboardingActivity).getCurrentWifiInformation()
            // The gateway lookup runs on the IO dispatcher, off the main thread.
            val gateway = withContext(Dispatchers.IO) { gatewayDevice(wifiState) }
            val box = gateway?.let { boxOf(it) }
            if (box != null) {
                // The gateway is a known box: the capability check runs without a search.
                onBoxSearchResultLoaded(box)
            } else {
                // No usable box known yet: search for boxes instead (a running search goes on).
                boxSearch.startBoxSearch()
            }
        }
    }

    internal class BoxCapabilityCallback(box: BoxSearchResult, activity: RepeaterSetupOnboardingActivity) :
        BackgroundTask<BoxSearchResult, Unit, Boolean>() {
        /**
         * Only a weak reference is kept, so the background task does not keep the activity alive.
         * Results that arrive after the activity is collected are dropped.
         */
        val weakRef = WeakReference<RepeaterSetupOnboardingActivity>(activity)

        val box = box

        override fun doInBackground(params: Array<Any?>, job: ExecuteJob): Any = hasRequiredCapabilities(box)

        override fun onPostExecute(result: Any?) {
            onResult(result as Boolean?)
        }

        fun onResult(b: Boolean?) {
            weakRef.get()?.let { activity ->
                if (b!!) {
                    activity.hasRepeaterPositionCapabilities = true
                } else {
                    activity.hasRepeaterPositionCapabilities = false
                    FileLog.info(
                        "Repeater Setup Onboarding",
                        "Box doesn't have required capabilities. Position assessment hidden."
                    )
                }

                // Let the step 3 fragment refresh with the new result.
                activity.refreshStep3()
            }
        }
    }

    companion object {
        private const val TAG = "RepeaterSetupOnboarding"

        /**
         * The gateway of the current Wi-Fi as stored by the device discovery, or null when the
         * Wi-Fi has no known access point or its gateway is not stored.
         */
        @JvmStatic
        fun gatewayDevice(wifiState: WifiState): NetworkDevice? {
            return DeviceRepository.getNetworkDevice(wifiState.currentDevice?.getGatewayMacA())
        }

        /**
         * The gateway as a box to check and to assess with: only a device with a MAC that is
         * marked as the vendor's product; null otherwise.
         */
        @JvmStatic
        fun boxOf(gateway: NetworkDevice): BoxSearchResult? {
            val macA = gateway.getMacA()
            if (macA.isNullOrEmpty() || !gateway.isAvmProduct) {
                return null
            }
            val info = BoxInfo(
                macA = macA,
                friendlyName = gateway.friendlyName ?: "",
                modelName = gateway.modelName ?: "",
                ip = gateway.ip,
                connectivity = BoxInfo.Connectivity.GATEWAY
            )
            return BoxSearchResult(gateway.uuid ?: macA, info)
        }

        /**
         * Whether the box offers what the repeater positioning asks of it: the WLANConfiguration
         * actions that list the associated stations (GetTotalAssociations,
         * GetGenericAssociatedDeviceInfo), read from its descriptions without login. A box that
         * lacks one, or cannot be reached, has not.
         */
        @JvmStatic
        fun hasRequiredCapabilities(box: BoxSearchResult): Boolean {
            return try {
                val config = ConnectionManager.Config()
                config.setHost(box.boxInfo.ip)
                config.port = SoapDescDefaults.descPort()
                config.timeoutMillis = 10000L
                val core = ClientCore(config)
                try {
                    SoapDescriptionsCache.verifyWlanActions(config.soapDescriptions, core.wlanConfiguration.associationActions)
                } finally {
                    core.evictIdleConnections()
                }
                true
            } catch (e: FeatureUnavailableException) {
                FileLog.info(TAG, "Missing on " + box.boxInfo.ip + ": " + e.message)
                false
            } catch (e: Exception) {
                FileLog.error(TAG, "Capabilities of " + box.boxInfo.ip + " unknown", e)
                false
            }
        }
    }
}
