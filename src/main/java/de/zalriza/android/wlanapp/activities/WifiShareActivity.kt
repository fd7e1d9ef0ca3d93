/*
 * Runs the Wi-Fi sharing flow on top of BaseFlowActivity. When a box search finishes,
 * showResultFragment swaps in a GuestWifiFragment that carries the result. onCreate shows the
 * toolbar with the sharing title and routes back presses to a BackPressHandler. onResume hides the
 * navigation bars above API level S. A Wi-Fi-disabled event leaves the choice to close to
 * finishIfNotReady.
 */
package de.zalriza.android.wlanapp.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import org.greenrobot.eventbus.Subscribe
import unnamed.BackPressHandler
import unnamed.BaseFlowActivity
import unnamed.BoxInfoCache
import unnamed.GuestWifiFragment
import unnamed.WifiDisabledEvent
import unnamed.applyHiddenBehavior

class WifiShareActivity : BaseFlowActivity() {

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
    var connectionLauncher: OnBackPressedCallback? = null
    /**
     * Marks the result as shown on the view model and clears pendingStep before switching, so no
     * queued step is left behind the result screen.
     */
    override fun showResultFragment(boxSearchResult: BoxSearchResult) {
        viewModel.searchResultShown = true
        val fragment: Fragment = GuestWifiFragment()
        val arguments = Bundle()
        arguments.putParcelable("arg_boxsearchresult", boxSearchResult)
        fragment.arguments = arguments
        pendingStep = null
        showFlowFragment(fragment, null)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showToolbar()
        appActionBar?.setTitle(R.string.wifi_sharing_title)
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed when it is destroyed.
        connectionLauncher = onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = BackPressHandler(this, 7)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared box cache is emptied when this screen is destroyed, so cached box data does
        // not carry over into a later sharing flow.
        BoxInfoCache.entries.clear()
        BoxInfoCache.boxInfo = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Unlike MainActivity, the bars are hidden on every resume, without a flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            window.insetsController?.also {
                it.hide(WindowInsets.Type.navigationBars())
                it.applyHiddenBehavior()
            }
        }
    }

    @Subscribe
    fun onWifiDisabled(event: WifiDisabledEvent) {
        finishIfNotReady()
    }
}
