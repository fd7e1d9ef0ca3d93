package de.zalriza.android.wlanapp.repeaterpositioning.activities

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.WindowInsets
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog

import de.zalriza.android.wlanapp.models.BoxInfo
import de.zalriza.android.wlanapp.models.BoxInfo_Table
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiUtils

import kotlinx.coroutines.launch

import unnamed.AccessPointLoginDialog
import unnamed.AccessPointSelectionFragment
import unnamed.ActivityAction
import unnamed.AsyncQuery
import unnamed.BaseBoxActivity
import unnamed.BoxConnection
import unnamed.BoxQueryCallback
import unnamed.BoxSession
import unnamed.ConditionGroup2
import unnamed.EventHandler
import unnamed.LoginRequestedEvent
import unnamed.LoginResultHandler
import unnamed.NamedList
import unnamed.Pair2
import unnamed.QueryBuilder
import unnamed.RepeaterCollector
import unnamed.RepeaterPositionFragment
import unnamed.RepeaterPositioningTask
import unnamed.SelectQuery
import unnamed.ShowAssessmentRequestedEvent
import unnamed.ShowLoginDialogCoroutine
import unnamed.SsidUtils
import unnamed.WifiConnectedEvent
import unnamed.WifiDisconnectedEvent
import unnamed.WifiStateListener
import unnamed.WindowInsetsHelper2
import unnamed.createBundle

/**
 * Back stack tag for the access point selection screen.
 */
const val BACK_STACK_ROOT_TAG = "AccessPointSelection"

class RepeaterPositioningActivity : BaseBoxActivity() {
    companion object {
        /**
         * Shared by all instances of this activity. It is set in onCreate and when a new network
         * connects, and read when the assessment screen is built.
         */
        @JvmField
        var currentSsid: String = ""
    }

    override fun onBoxAvailable(task: BoxConnection?) {
        // The flag is set before the background task starts, so it is already true while the task
        // runs.
        positioningState().boxRequested = true
        WifiUtils.executeBackground(RepeaterPositioningTask(), task)
    }

    @EventHandler
    fun onAccessPointSelectionRequested(event: NamedList) {
        val bundle = createBundle(
                Pair2("extraAccessPointList", event.items),
                Pair2("extraFriendlyNameRepeater", event.name)
        )
        val fragment = AccessPointSelectionFragment().apply {
            arguments = bundle
        }
        showFragment(fragment, BACK_STACK_ROOT_TAG)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupToolbar()
        titleBar?.setTitleResource(2131886112)

        WifiConnector.getInstance(this).getCurrentState().let {
            // Only when no RepeaterPositionFragment was restored is the live Wi-Fi state read. An
            // all-zero gateway ends the activity. finish() does not return, so the SSID is still
            // stored after it.
            if (fragmentRegistry().findByTag(RepeaterPositionFragment::class.java.name) as RepeaterPositionFragment? == null) {
                if ("0.0.0.0" == it.gateway) {
                    finish()
                }

                currentSsid = it.ssid
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the collected repeater data so it does not outlive this screen.
        RepeaterCollector.reset()

        // Looks up the stored entry of the current box by its MAC address. BoxQueryCallback
        // receives the result.
        BoxSession.currentBox?.let { box ->
            // Query the stored entry of the current box by its MAC address.
            val query = SelectQuery(
                    QueryBuilder(ConditionGroup2(), BoxInfo::class.java),
                    BoxInfo_Table.maca.isEqualTo(box.macA))
            (AsyncQuery(query)).apply {
                callback = BoxQueryCallback()
            }.execute()
        }
    }

    @EventHandler
    fun onLoginRequested(loginRequestedEvent: LoginRequestedEvent) {
        val boxInfo = loginRequestedEvent.target
        // The session cache and current box are dropped before logging in to the new target, so
        // data from the old box cannot be reused.
        BoxSession.cachedData.clear()
        BoxSession.currentBox = null

        AccessPointLoginDialog(boxInfo)
                .apply {
                    loginCallback = LoginResultHandler(boxInfo, this@RepeaterPositioningActivity)
                    listener = ActivityAction(this@RepeaterPositioningActivity, 2)
                }.also {
                    val fragmentManager = fragmentRegistry()
                    val progressIndicator = ProgressBar(this@RepeaterPositioningActivity).apply {
                        // Converts 24 dp to pixels and truncates. For example, at density 2.0 this
                        // is 48 px.
                        val padding = this@RepeaterPositioningActivity.resources.displayMetrics.run { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, this).toInt() }
                        setPadding(padding, padding, padding, padding)
                    }
                    val dialog = AlertDialog.Builder(this@RepeaterPositioningActivity)
                            .apply {
                                a.m = false
                                g(progressIndicator)
                            }.h()
                    // The progress dialog and fragment manager are passed to the coroutine, which
                    // runs in the login dialog's own scope.
                    it.scope.launch(block = ShowLoginDialogCoroutine(it, null, dialog, fragmentManager))
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // When popBack pops nothing, Up closes the activity. Otherwise Up steps back
                // through the fragments.
                if (!fragmentRegistry().popBack(-1, 0)) {
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The check is strictly above S, so S itself keeps its navigation bars. Hiding is repeated
        // on every resume.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                WindowInsetsHelper2.applyBehavior(this)
            }
        }
    }

    @EventHandler
    fun onShowAssessmentRequested(event: ShowAssessmentRequestedEvent) {
        val bundle = createBundle(
                Pair2("extraConfig", event.configs),
                Pair2("extraSsid", currentSsid)
        )
        val fragment = RepeaterPositionFragment().apply {
            arguments = bundle
        }
        pendingTarget = null
        showFragment(fragment, null)
    }

    @EventHandler
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent) {
        // WifiInfo reports SSIDs in quotes, so the quotes are stripped before comparing.
        val ssid = SsidUtils.stripQuotes(event.wifiInfo.ssid)
        // Measurements belong to one network, so they are cleared only when the SSID changes. The
        // fragment is notified either way.
        if (!ssid.equals(currentSsid)) {
            currentSsid = ssid

            RepeaterCollector.store?.measurements?.clear()
        }

        (fragmentRegistry().findByTag(RepeaterPositionFragment::class.java.name) as WifiStateListener?)?.onConnected(ssid)
    }

    @EventHandler
    fun onWifiStateChangedToDisconnected(event: WifiDisconnectedEvent) {
        (fragmentRegistry().findByTag(RepeaterPositionFragment::class.java.name) as WifiStateListener?)?.onDisconnected()
    }
}
