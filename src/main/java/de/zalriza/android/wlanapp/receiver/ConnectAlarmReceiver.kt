/*
 * On each broadcast it builds a new WifiState from the context and refreshes it. The intent's
 * contents are never read.
 */
package de.zalriza.android.wlanapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.zalriza.android.wlanapp.utils.WifiState

class ConnectAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent makes the receiver return without doing anything.
        if (intent == null || context == null) return
        val wifiState = WifiState(context)
        wifiState.refresh()
    }
}
