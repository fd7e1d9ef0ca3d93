/*
 * Hosts the WPS screen: on creation it sets the shared base layout, places a WpsFragment in it and
 * then sets up the toolbar. Afterwards its @Subscribe methods react to EventBus events that may
 * end the screen.
 */
package de.zalriza.android.wlanapp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.fragments.WpsFragment

import org.greenrobot.eventbus.Subscribe

import unnamed.BaseLocationActivity
import unnamed.WifiDisabledEvent
import unnamed.WpsCloseEvent

class WpsActivity : BaseLocationActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WpsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_layout)
        replaceFragment(WpsFragment(), null, null)
        setupToolbar()
    }

    /**
     * The end of a run, cancelled or not, closes the whole screen.
     */
    @Subscribe
    fun onClickCancelWps(event: WpsCloseEvent) {
        finish()
    }

    @Subscribe
    fun onWifiDisabled(event: WifiDisabledEvent) {
        // Losing Wi-Fi ends the screen only through finishIfNotReady, so that check decides
        // whether it closes.
        finishIfNotReady()
    }
}
