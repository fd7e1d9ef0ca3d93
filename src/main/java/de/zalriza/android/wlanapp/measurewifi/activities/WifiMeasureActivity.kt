/*
 * Hosts the Wi-Fi measurement screens in a single fragment container. It opens on the start
 * fragment, and when a TimestampHolder event arrives over the EventBus it swaps in a result
 * fragment; the toolbar's home button walks back through the fragment back stack. If the user
 * leaves while a measurement runs, WifiMeasureService is stopped and a MeasurementStopEvent is
 * posted, and a WifiDisabledEvent hands control to finishIfNotReady.
 */
package de.zalriza.android.wlanapp.measurewifi.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AccessibilityHelper
import unnamed.BaseLocationActivity
import unnamed.MeasurementStopEvent
import unnamed.TimestampHolder
import unnamed.WifiDisabledEvent
import unnamed.WifiMeasureResultFragment
import unnamed.WifiMeasureStartFragment

class WifiMeasureActivity : BaseLocationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_slide)

        val rootLayout = findViewById<FrameLayout>(R.id.fragmentContainer)
        AccessibilityHelper.applyInsets(18, rootLayout)

        // Only a fresh start adds the start fragment; after a configuration change the fragment
        // manager restores its own fragments, and adding another would stack a second start
        // screen.
        if (supportFragmentManager.fragments.isEmpty()) {
            replaceFragment(WifiMeasureStartFragment(), null, null)
        }

        setupToolbar()
        actionBar!!.setTitle(R.string.descr_feature_wifi_measurer)
    }

    /**
     * Show the result of a measurement
     *
     */
    @Subscribe
    fun onDisplayMeasurementEvent(event: TimestampHolder) {

        // The event's nanosecond timestamp doubles as the measurement id, passed to the result
        // fragment under the key measurement_id.
        val measurementId = event.timeNanos

        val fragment = WifiMeasureResultFragment()

        val datas = Bundle()
        datas.putLong("measurement_id", measurementId)
        fragment.arguments = datas

        replaceFragment(fragment, "MeasurementResult", null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Pops one fragment, e.g. from the result screen back to the start screen; with an
                // empty back stack the activity finishes instead.
                if (supportFragmentManager.popBackStackImmediate().not()) {
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stop measurement service if the user leaves the activity
     *
     */
    override fun onUserLeaveHint() {

        super.onUserLeaveHint()

        // isMeasuring is the service's shared static flag, so the running measurement is checked
        // without binding to the service.
        if (WifiMeasureService.isMeasuring) {
            val stopIntent = Intent(this, WifiMeasureService::class.java)
            stopIntent.action = WifiMeasureService.ACTION_STOP_MEASUREMENT_SERVICE
            stopService(stopIntent)

            EventBus.getDefault().post(MeasurementStopEvent())
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onWifiDisabled(event: WifiDisabledEvent) {
        finishIfNotReady()
    }
}
