/*
 * Screen for the home network device search. onCreate sets the layout, applies inset handling to
 * the content frame, places a HomeNetworkDevicesFragment and sets up the toolbar with its title.
 */
package de.zalriza.android.wlanapp.activities

import android.os.Bundle
import android.widget.FrameLayout
import de.zalriza.android.wlanapp.R
import org.greenrobot.eventbus.Subscribe
import unnamed.AccessibilityHelper
import unnamed.BaseLocationActivity
import unnamed.HomeNetworkDevicesFragment
import unnamed.WifiDisabledEvent

class NetworkDevicesSearchActivity : BaseLocationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        val contentView = findViewById<FrameLayout>(R.id.search_content)
        AccessibilityHelper.applyInsets(18, contentView)
        val fragment = HomeNetworkDevicesFragment()
        // Add the fragment to your FrameLayout
        replaceFragment(fragment, null, null)
        setupToolbar()
        // If no action bar is set, the title is skipped.
        actionBar?.setTitle(R.string.navigation_home_network_devices_title)
    }

    /**
     * Wi-Fi switched off lets finishIfNotReady decide whether this screen closes.
     */
    @Subscribe
    fun onWifiStateChangedToDisabled(event: WifiDisabledEvent) {
        finishIfNotReady()
    }
}
