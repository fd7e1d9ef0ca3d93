/*
 * Runs the repeater positioning flow once the gateway login is done: it stores the gateway's login
 * as the first entry of configs, loads the stored devices of the gateway's network off the main
 * thread, and shows the access point list. Event bus messages drive the later steps. A login
 * request opens a login dialog behind a progress dialog, and each login that gets in is added to
 * configs. An assessment request shows the position fragment. Wi-Fi connect and disconnect events
 * are passed on to that fragment. The SSID in the companion and the state of TrackerRegistry are
 * kept until the SSID changes or the activity is destroyed for good.
 */
package de.zalriza.android.wlanapp.repeaterpositioning.activities

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.WindowInsets
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.android.wlanapp.repeaterpositioning.models.AccessPoint
import de.zalriza.android.wlanapp.utils.WifiConnector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe

import unnamed.AccessPointLoginDialog
import unnamed.AccessPointSelectionFragment
import unnamed.BaseFlowActivity
import unnamed.BoxInfoCache
import unnamed.DeviceRepository
import unnamed.ErrorListener
import unnamed.LoginCallback
import unnamed.LoginRequestedEvent
import unnamed.RepeaterPositionFragment
import unnamed.ShowAssessmentRequestedEvent
import unnamed.ShowLoginDialogCoroutine
import unnamed.TrackerRegistry
import unnamed.WifiConnectedEvent
import unnamed.WifiDisconnectedEvent
import unnamed.applyHiddenBehavior

/**
 * Back stack tag given to the access point list when it is shown.
 */
const val BACK_STACK_ROOT_TAG = "AccessPointSelection"

class RepeaterPositioningActivity : BaseFlowActivity() {
    companion object {
        /**
         * Shared by all instances. It is set in onCreate and on each connect event, and it is
         * empty when the Wi-Fi reports no SSID.
         */
        @JvmField
        var currentSsid: String = ""
    }

    /** The logins for the assessment: the gateway's first, then one per repeater logged in to. */
    val configs = ArrayList<TrackerRegistry.GatewayConfig>()

    /**
     * Logged in to the gateway: its login opens the list, and the access points are the AVM
     * devices stored for its network.
     */
    override fun showResultFragment(boxSearchResult: BoxSearchResult) {
        viewModel.searchResultShown = true
        val box = boxSearchResult.boxInfo
        val login = BoxInfoCache.boxInfo
        // Drops the logins of an earlier result, so the gateway's login is always at index 0.
        configs.clear()
        // Username and password come from the cached box login and are null when none is cached.
        configs.add(TrackerRegistry.GatewayConfig(box.ip, login?.username, login?.password, box.macA, null, box.friendlyName))
        lifecycleScope.launch {
            val accessPoints = withContext(Dispatchers.IO) {
                // Keeps the devices marked as the vendor's products, minus the gateway itself.
                // These are the access points offered for login.
                DeviceRepository.getDevicesOf(box.macA).filter { it.isAvmProduct && !it.isGateway }.map { AccessPoint(it) }
            }
            onAccessPointSelectionRequested(box.friendlyName, ArrayList(accessPoints))
        }
    }

    fun onAccessPointSelectionRequested(name: String?, accessPoints: ArrayList<AccessPoint>) {
        val bundle = bundleOf(
                "extraAccessPointList" to accessPoints,
                "extraFriendlyNameRepeater" to name
        )
        val fragment = AccessPointSelectionFragment().apply {
            arguments = bundle
        }
        pendingStep = null
        showFlowFragment(fragment, BACK_STACK_ROOT_TAG)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        showToolbar()
        appActionBar?.setTitle(2131886112)

        WifiConnector.getInstance(this).currentWifiInformation.let {
            if (positionFragment() == null) {
                if ("0.0.0.0" == it.gateway) {
                    finish()
                }

                currentSsid = it.ssid ?: ""
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change keeps the collected logins and tracker state. Only a final
        // destroy resets them.
        if (isChangingConfigurations) {
            return
        }
        TrackerRegistry.reset()
        // Clears the shared box login so a later flow starts with no stale box data.
        BoxInfoCache.entries.clear()
        BoxInfoCache.boxInfo = null
    }

    @Subscribe
    fun onLoginRequested(loginRequestedEvent: LoginRequestedEvent) {
        val accessPoint = loginRequestedEvent.target
        // Clears the cached box login so the dialog for this access point cannot pick up the
        // previous box's data.
        BoxInfoCache.entries.clear()
        BoxInfoCache.boxInfo = null

        AccessPointLoginDialog(accessPoint, applicationContext)
                .apply {
                    // A login that got in joins the assessment's logins, replacing an older one
                    // for the same access point.
                    loginCallback = LoginCallback { _, username, password, _ ->
                        configs.removeAll { it.getHost() == accessPoint.ip }
                        configs.add(TrackerRegistry.GatewayConfig(accessPoint.ip, username, password, boxId, null, accessPoint.friendlyName))
                        (supportFragmentManager.findFragmentById(R.id.content) as? AccessPointSelectionFragment)?.showLoginStates()
                    }
                    listener = ErrorListener { showLoginFailed() }
                }.also {
                    val fragmentManager = supportFragmentManager
                    val progressIndicator = ProgressBar(this@RepeaterPositioningActivity).apply {
                        // Converts 24 dp to pixels for the spinner padding. For example, at a
                        // density of 2.0 this gives 48 px on each side.
                        val padding = this@RepeaterPositioningActivity.resources.displayMetrics.run { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, this).toInt() }
                        setPadding(padding, padding, padding, padding)
                    }
                    // Cannot be cancelled, so the user cannot dismiss it while the login runs. The
                    // coroutine is given this dialog together with the fragment manager.
                    val dialog = AlertDialog.Builder(this@RepeaterPositioningActivity)
                            .setCancelable(false)
                            .setView(progressIndicator)
                            .show()
                    // Runs in the login dialog's own scope, not in the activity's lifecycle scope.
                    it.scope.launch { ShowLoginDialogCoroutine(it, null, dialog, fragmentManager).run() }
            }
    }

    /** The access point could not be reached or its certificate waits for the user's decision. */
    private fun showLoginFailed() {
        AlertDialog.Builder(this)
                .setTitle(R.string.Login)
                .setMessage(R.string.box_login_error_generic)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    /**
     * Null while the content area shows any other fragment, such as the access point list.
     */
    private fun positionFragment() = supportFragmentManager.findFragmentById(R.id.content) as? RepeaterPositionFragment

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up goes back one step of the flow. When there is nothing to pop, the activity
                // closes.
                if (!supportFragmentManager.popBackStackImmediate()) {
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies from API level 32 up. The navigation bar is hidden again on every resume.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                applyHiddenBehavior()
            }
        }
    }

    @Subscribe
    fun onShowAssessmentRequested(event: ShowAssessmentRequestedEvent) {
        // Uses the logins carried by the event, not the configs field.
        val bundle = bundleOf(
                "extraConfig" to event.configs,
                "extraSsid" to currentSsid
        )
        val fragment = RepeaterPositionFragment().apply {
            arguments = bundle
        }
        pendingStep = null
        showFlowFragment(fragment, null)
    }

    @Subscribe
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent) {
        // The platform reports the SSID in quotes. For example, "Home" in quotes becomes Home, and
        // a value without both quotes stays as it is.
        val ssid = event.wifiInfo.ssid.removeSurrounding("\"")
        // Collected logins and results belong to one network, so they are cleared only when the
        // SSID changes. The fragment is notified either way.
        if (!ssid.equals(currentSsid)) {
            currentSsid = ssid

            TrackerRegistry.reset()
        }

        // The fragment is told about the connection even when the SSID has not changed.
        positionFragment()?.onConnected(ssid)
    }

    @Subscribe
    fun onWifiStateChangedToDisconnected(event: WifiDisconnectedEvent) {
        positionFragment()?.onDisconnected()
    }
}
