package de.zalriza.android.wlanapp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.fragments.WpsFragment

import eventhandling.EventSubscriber

import events.CancelWpsClickEvent
import events.WifiDisabledEvent

import ui.BaseActivity

class WpsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Outside an Activity context, Android requires FLAG_ACTIVITY_NEW_TASK, and this
            // intent does not set it.
            context.startActivity(Intent(context, WpsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_layout)
        showFragment(WpsFragment())
        completeSetup()
    }

    /**
     * Cancelling closes the whole screen.
     */
    @EventSubscriber
    fun onClickCancelWps(event: CancelWpsClickEvent) {
        finish()
    }

    @EventSubscriber
    fun onWifiDisabled(event: WifiDisabledEvent) {
        U0()
    }
}
