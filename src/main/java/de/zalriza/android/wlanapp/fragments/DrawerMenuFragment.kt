/*
 * Drives the navigation drawer. A tap on any menu item closes the drawer and goes to the matching
 * handler of the hosting MainActivity. Wi-Fi events from EventBus and onResume enable or disable
 * the items. initLayout assigns the item views that setMenuItemsEnabled writes to, so events and
 * onResume depend on the layout existing. The host must set mainActivity, drawerLayout and
 * drawerView before any tap, because clicks dereference them with !!.
 */
package de.zalriza.android.wlanapp.fragments

import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.activities.MainActivity
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiUtils
import de.zalriza.android.wlanapp.views.DrawerMenuItem
import org.greenrobot.eventbus.Subscribe
import unnamed.ClickActionHandler
import unnamed.NewWifiInfoEvent
import unnamed.BaseFragment
import unnamed.WifiConnectedEvent
import unnamed.WifiDisconnectedEvent

class DrawerMenuFragment : BaseFragment(), View.OnClickListener {
    // The tap counter of the database export (ClickActionHandler kind 0): time of the first tap
    // of the current window and the taps counted in it.
    @JvmField
    var lastEventTime: Long = 0

    // set by the hosting activity
    var mainActivity: MainActivity? = null
    /**
     * Both views are dereferenced with !! on every click, so they must be set before the drawer is
     * used.
     */
    var drawerLayout: DrawerLayout? = null
    var drawerView: View? = null
    private lateinit var measureWifiMenuItem: View
    @JvmField
    var selectedMenuId: Int = 0
    private lateinit var shareWifiMenuItem: View
    private lateinit var homeNetworkDevicesMenuItem: View
    private lateinit var networkState: WifiConnector

    override fun getFragmentLayoutResId(): Int = R.layout.drawer_menu_view

    override fun getActionBarTitle(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so the fields set by the host stay in
        // place.
        retainInstance = true

        networkState = WifiConnector.getInstance(requireContext())
    }

    override fun initLayout(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val clickCallback = view.findViewById<View>(R.id.clickCallback)
        clickCallback.isClickable = true

        clickCallback.setOnClickListener {
            // A tap on this area only closes the drawer and opens no screen.
            drawerLayout!!.closeDrawer(drawerView!!)
        }

        view.findViewById<DrawerMenuItem>(R.id.rightWifi).setOnClickListener(this)
        view.findViewById<DrawerMenuItem>(R.id.homeNetworkDevices).setOnClickListener(this)
        view.findViewById<DrawerMenuItem>(R.id.wanStatus).setOnClickListener(this)
        view.findViewById<DrawerMenuItem>(R.id.wanAbout).setOnClickListener(this)
        view.findViewById<DrawerMenuItem>(R.id.wanQRCode).setOnClickListener(this)
        view.findViewById<DrawerMenuItem>(R.id.wanInformation).setOnClickListener(this)
        // Five taps on the version line within three seconds send a copy of the database.
        view.findViewById<View>(R.id.version_output).setOnClickListener(ClickActionHandler(this, 0))
        // The wanStatus item is the share-Wi-Fi entry, as onClick shows.
        shareWifiMenuItem = view.findViewById(R.id.wanStatus)
        measureWifiMenuItem = view.findViewById(R.id.rightWifi)
        homeNetworkDevicesMenuItem = view.findViewById(R.id.homeNetworkDevices)
    }

    private fun setMenuItemsEnabled(
        measureWifiEnabled: Boolean,
        homeNetworkEnabled: Boolean,
    ) {
        measureWifiMenuItem.isEnabled = measureWifiEnabled
        homeNetworkDevicesMenuItem.isEnabled = homeNetworkEnabled

        // The share item ignores the arguments and follows WifiUtils.isWifiConnected alone.
        shareWifiMenuItem.isEnabled = WifiUtils.isWifiConnected(WifiConnector.getInstance(requireContext()))
    }

    @Subscribe
    fun onNewWifiInfo(event: NewWifiInfoEvent) {
        // Both items need Wi-Fi switched on and a connection, so either one false disables both.
        val enabled = networkState.isWifiEnabled && event.currentWifiInformation.isConnected
        setMenuItemsEnabled(enabled, enabled)
    }

    @Subscribe
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent) {
        setMenuItemsEnabled(true, true)
    }

    @Subscribe
    fun onWifiStateChangedToDisconnected(event: WifiDisconnectedEvent) {
        setMenuItemsEnabled(false, false)
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on resume because events may have been missed while the fragment was not
        // showing.
        val enabled = networkState.isWifiEnabled && networkState.currentWifiInformation.isConnected
        setMenuItemsEnabled(enabled, enabled)
    }

    override fun onClick(v: View) {
        drawerLayout!!.closeDrawer(drawerView!!)
        // The drawer is already closing at this point. Ids without a branch do nothing more.
        when (v.id) {
            R.id.rightWifi -> mainActivity!!.onClickMeasureWifiMenu(v)
            R.id.homeNetworkDevices -> mainActivity!!.onClickHomeNetworkDevicesMenu(v)
            R.id.wanStatus -> mainActivity!!.onClickShareWifiMenu(v)
            R.id.wanQRCode -> mainActivity!!.onClickQRScanMenu(v)
            R.id.wanAbout -> mainActivity!!.onClickSettingsMenu(v)
            R.id.wanInformation -> mainActivity!!.onClickConnectionDetails(v)
        }
    }
}
