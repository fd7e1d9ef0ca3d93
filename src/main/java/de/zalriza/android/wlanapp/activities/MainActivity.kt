/*
 * The main screen: a three-page ViewPager2 bound to a TabLayout, a navigation drawer whose menu
 * fragment is handed the drawer and this activity, a floating measure button and a morphing action
 * layout. onCreate wires these in order: window-inset handling through InsetsListener, result
 * launchers for network suggestions and QR scanning, a shared polling timer, the toolbar and the
 * drawer toggle. The timer kept in the static PollingTimerHolder.instance is restarted in onStart
 * and cancelled in onStop. onResume starts the polling service and reapplies keep-screen-on.
 * EventBus handlers show dialog fragments or launch the suggestion flow, and navBarsHidden ties QR
 * launching, touch handling and onResume together for navigation bar visibility.
 */
package de.zalriza.android.wlanapp.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.fragments.DrawerMenuFragment
import de.zalriza.android.wlanapp.fragments.dialogs.AvmDialogFragment
import de.zalriza.android.wlanapp.measurewifi.activities.WifiMeasureActivity
import de.zalriza.android.wlanapp.models.WifiAccessData
import de.zalriza.android.wlanapp.repeatersetup.activities.RepeaterSetupOnboardingActivity
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiInfoPollingService
import de.zalriza.android.wlanapp.utils.WifiUtils
import de.zalriza.android.wlanapp.views.MorphingActionLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AccessibilityHelper
import unnamed.BaseFlowActivity
import unnamed.BaseLocationActivity
import unnamed.ClickActionHandler
import unnamed.DrawerToggleHolder
import unnamed.EnvironmentFragment
import unnamed.EnvironmentListener
import unnamed.LocationModeChangedEvent
import unnamed.MorphListener
import unnamed.MorphListenerImpl
import unnamed.MyWifiFragment
import unnamed.OpenQrContract
import unnamed.PageSelectionCallback
import unnamed.PagerAdapterHolder
import unnamed.PollingTimerHolder
import unnamed.PreferenceHelper
import unnamed.QrCallback
import unnamed.ScanResultHolder
import unnamed.ScreenActiveEvent
import unnamed.ShareRequestEvent
import unnamed.SuggestionCallback
import unnamed.SuggestionContract
import unnamed.TabConfigurator
import unnamed.ToastUtils
import unnamed.WifiChangeHelpEvent
import unnamed.WifiChangeHelpFragment
import unnamed.WifiDisabledEvent
import unnamed.WifiDisabledFragment
import unnamed.WifiOverviewFragment
import unnamed.WifiSuggestionEvent
import unnamed.applyHiddenBehavior
import unnamed.applyShownBehavior

class MainActivity : BaseLocationActivity(), EnvironmentListener, MorphListener {

    companion object {
        /**
         * Last insets read by InsetsListener, kept in the companion so they are shared across
         * instances; null until the first inset pass, which is why every reader falls back to 0.
         */
        @JvmField
        var systemWindowInsets: Insets? = null
    }

    /**
     * Gate for showActionLayout and hideActionLayout: both do nothing unless this equals 1, and it
     * starts at 0.
     */
    var morphState = 0

    /**
     * Created in onCreate only when the drawer layout is found; onPostCreate,
     * onConfigurationChanged and onOptionsItemSelected use it with !!, so they require it to
     * exist, and onDestroy clears it.
     */
    var drawerToggle: DrawerToggleHolder? = null

    var drawerLayout: DrawerLayout? = null

    /**
     * Same object as the process-wide PollingTimerHolder.instance, so onStart and onStop restart
     * and cancel the timer that onCreate installed.
     */
    var pollingTimerHolder: PollingTimerHolder? = null

    var viewPager: ViewPager2? = null

    var pagerAdapter: PagerAdapterHolder? = null

    var floatingButton: FloatingActionButton? = null

    var morphingLayout: MorphingActionLayout? = null

    var morphingTarget: View? = null

    /**
     * Both launchers are registered in onCreate because result launchers must be registered before
     * the activity reaches STARTED; they are only launched later from event and menu handlers.
     */
    var suggestionLauncher: ActivityResultLauncher<WifiAccessData>? = null
    var qrScanLauncher: ActivityResultLauncher<Void?>? = null

    /**
     * Set when the QR scanner is launched so that onResume hides the navigation bars on return;
     * cleared by the next move, scroll or extra-pointer touch.
     */
    var navBarsHidden = false

    /**
     * Only a grant of ACCESS_FINE_LOCATION counts; coarse location alone returns false.
     */
    override fun hasFineLocationPermission(): Boolean {
        val permissionLocation = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return permissionLocation == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True if either the network or the GPS provider is on; location counts as disabled only when
     * both are off.
     */
    override fun isLocationEnabled(): Boolean {
        val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Consumes the release of the hardware menu key so it never reaches default handling; its
     * key-down and every other key go to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        val action = event.action
        return if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (action == KeyEvent.ACTION_UP) {
                true
            } else super.dispatchKeyEvent(event)
        } else super.dispatchKeyEvent(event)
    }

    /**
     * Any move, scroll or second pointer brings the navigation bars back and resets navBarsHidden,
     * so a later onResume will not hide them again; the event is always passed on to super.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_SCROLL,
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // Limited to API levels above S, the same check onResume uses when hiding the
                // bars.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    window.insetsController?.also {
                        it.show(WindowInsets.Type.navigationBars())
                        it.applyShownBehavior()
                    }
                }
                navBarsHidden = false
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window dismiss a non-secure keyguard when this activity is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        setContentView(R.layout.activity_main)
        AccessibilityHelper.applyInsets(24, findViewById<View>(R.id.app_bar_layout))
        AccessibilityHelper.applyToPager(18, findViewById<View>(2131362863))
        AccessibilityHelper.applyInsets(23, findViewById<View>(2131362101))

        val appBar = findViewById<AppBarLayout>(R.id.app_bar_layout)
        val insetsRoot = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationContainer = findViewById<FragmentContainerView>(R.id.bottom_navigation)
        val statusBarSpacer = findViewById<View>(R.id.top_status_spacer)
        val drawerFragment = supportFragmentManager.findFragmentById(R.id.bottom_navigation)
        // All four views are dereferenced with !!, so after setContentView the layout must contain
        // each of them and a fragment must already sit in bottom_navigation.
        ViewCompat.setOnApplyWindowInsetsListener(
            insetsRoot,
            InsetsListener(
                appBar!!,
                navigationContainer!!,
                statusBarSpacer!!,
                drawerFragment!!
            )
        )
        val suggestionContract = SuggestionContract()
        this.suggestionLauncher =
            registerForActivityResult(suggestionContract, SuggestionCallback(this, suggestionContract))
        qrScanLauncher =
            registerForActivityResult(
                OpenQrContract(getString(R.string.app_name)), QrCallback(this, 3)
            )

        // One process-wide holder: the first MainActivity creates and publishes it, and later
        // instances reuse the same one.
        var timerHolder = PollingTimerHolder.instance
        if (timerHolder == null) {
            timerHolder = PollingTimerHolder()
            PollingTimerHolder.instance = timerHolder
        }
        pollingTimerHolder = timerHolder
        // Any timer left from an earlier instance is cancelled before the new one replaces it, so
        // two polling timers do not run side by side.
        timerHolder.timer?.cancel()
        val newTimer = timerHolder.PollingTimer()
        timerHolder.timer = newTimer
        newTimer.start()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { }

        // Set a Toolbar to replace the ActionBar.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.toolbar = toolbar
        setSupportActionBar(toolbar)
        actionBar = supportActionBar

        // This will display a hamburger icon for the Drawer and handle clicks.
        // Find our drawer view
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The toggle is built only when a drawer exists; otherwise drawerToggle stays null.
        if (drawer != null) {
            drawer.context.getDrawable(2131230935)
            val toggle = DrawerToggleHolder(this, drawer, this.toolbar)
            drawer.addDrawerListener(toggle)
            drawerToggle = toggle
        }
        this.drawerLayout = drawer

        val navigationFragment: Fragment? = this.supportFragmentManager.findFragmentById(R.id.bottom_navigation)
        (navigationFragment as? DrawerMenuFragment)?.apply {
            val layout = this@MainActivity.drawerLayout
            drawerView = requireActivity().findViewById(R.id.bottom_navigation)
            this.drawerLayout = layout
            mainActivity = this@MainActivity
        }

        // Pages 0, 1 and 2 follow this add order, which also fixes the tab positions.
        pagerAdapter = PagerAdapterHolder(this).apply {
            fragments.add(MyWifiFragment())
            fragments.add(WifiOverviewFragment())
            fragments.add(EnvironmentFragment())
        }

        val pager = findViewById<ViewPager2>(R.id.main_content_container)
        pager.adapter = pagerAdapter
        // With three pages, a limit of 3 keeps every page alive next to the current one, so
        // swiping does not recreate them.
        pager.offscreenPageLimit = 3
        pager.setClipChildren(false)
        pager.setClipToPadding(false)
        pager.registerOnPageChangeCallback(PageSelectionCallback(this))
        pager.setCurrentItem(0)
        viewPager = pager

        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        // The mediator names each tab through TabConfigurator; it has to be attached after the
        // pager has its adapter, which the block above sets.
        val attachedTabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager!!,
            TabConfigurator(this, 4)
        )
        attachedTabLayoutMediator.attach()

        floatingButton = findViewById(R.id.fab_measurement)
        morphingLayout = findViewById(R.id.morphing_layout)
        floatingButton?.setOnClickListener(ClickActionHandler(this, 2))
        morphingTarget = morphingLayout?.findViewById(R.id.morphing_target)
        morphingLayout?.setOnMorphListener(MorphListenerImpl(this))
        morphingLayout?.populate()
    }

    /**
     * Slides the morphing layout back to its resting position by animating translationY to 0.
     */
    override fun showActionLayout() {
        if (morphState == 1) {
            morphingLayout!!.animate().translationY(0F)
        }
    }

    /**
     * Hides by repopulating the layout rather than animating it.
     */
    override fun hideActionLayout() {
        if (morphState == 1) {
            morphingLayout!!.populate()
        }
    }

    /**
     * The share event is posted only when fine location is granted and location is on; the details
     * screen opens in every case.
     */
    override fun onClickConnectionDetails(v: View) {
        if (hasFineLocationPermission() && isLocationEnabled()) {
            EventBus.getDefault().post(ShareRequestEvent())
        }
        startActivity(Intent(this, ConnectionDetailsActivity::class.java))
    }

    /**
     * Opens device search with no transition animation, then closes the drawer; drawerLayout must
     * be non-null here.
     */
    override fun onClickHomeNetworkDevicesMenu(v: View) {
        val intent = Intent(this, NetworkDevicesSearchActivity::class.java)
        startActivity(intent)
        overridePendingTransition(0, 0)
        drawerLayout!!.closeDrawers()
    }

    fun onClickMeasureWifiButton(view: View?) {
        startActivity(Intent(this, WifiMeasureActivity::class.java))
    }

    override fun onClickMeasureWifiMenu(v: View) {
        val intent = Intent(this, WifiMeasureActivity::class.java)
        startActivity(intent)
        drawerLayout!!.closeDrawers()
    }

    override fun onClickQRScanMenu(v: View) {
        // The qr does not need any inputs from the activity
        qrScanLauncher!!.launch(null)
        // Makes onResume hide the navigation bars again when the scanner returns.
        navBarsHidden = true
    }

    fun onClickRepeaterPositioningButton(v: View?) {
        startActivity(Intent(this, RepeaterSetupOnboardingActivity::class.java))
    }

    override fun onClickSettingsMenu(v: View) {
        // handle settings item
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    /**
     * Sharing needs an active Wi-Fi connection; the extras make the flow screen run Wi-Fi sharing
     * without its entry animation.
     */
    override fun onClickShareWifiMenu(v: View) {
        // open ShareActivity
        if (WifiUtils.isWifiConnected(WifiConnector.getInstance(this))) {
            val intent = Intent(this, WifiShareActivity::class.java)
            intent.putExtra("extra_flow_type", BaseFlowActivity.ShareFlowType.WIFI_SHARING)
            intent.putExtra("use_animation", false)
            startActivity(intent)
            overridePendingTransition(0, 0)
            drawerLayout!!.closeDrawers()
        } else {
            // no wifi connection
            ToastUtils.showToastWithDuration(this, R.string.toast_no_wifi_connection, Toast.LENGTH_LONG)
        }
    }

    /**
     * The toggle has to follow the new configuration and then resync its icon with the drawer's
     * open or closed state.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle!!.onConfigurationChanged(newConfig)
        drawerToggle!!.syncState()
    }

    /**
     * References are dropped before super, and the pager's adapter is detached first so the pager
     * no longer holds the adapter.
     */
    override fun onDestroy() {
        pagerAdapter = null
        viewPager?.adapter = null
        viewPager = null
        drawerToggle = null
        drawerLayout = null
        super.onDestroy()
    }

    /**
     * Reacts only when location was switched on while Wi-Fi is off; turning location off shows
     * nothing.
     */
    @Subscribe
    fun onLocationModeChanged(event: LocationModeChangedEvent) {
        if (event.enabled && !WifiConnector.getInstance(applicationContext).isWifiEnabled()) {
            showDialogFragment(WifiDisabledFragment())
        }
    }

    /**
     * setIntent makes later getIntent calls return the newest intent instead of the one that
     * created the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Taps on the home button go to the drawer toggle and are always consumed, whatever the toggle
     * returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val toggle = drawerToggle!!
        if (item.itemId == android.R.id.home) {
            toggle.onOptionsItemSelected(item)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Syncs the toggle icon once the restored drawer state is known; requires drawerToggle to
     * exist.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle!!.syncState()
    }

    override fun onResume() {
        super.onResume()
        // Bars are hidden again only after a QR scan set navBarsHidden; touches clear that flag.
        if (navBarsHidden && Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            window.insetsController?.also {
                it.hide(WindowInsets.Type.navigationBars())
                it.applyHiddenBehavior()
            }
        }

        // Start polling service
        FileLog.info("Database", "Start polling wi-fi info")
        // After the polling service starts, keep-screen-on is reapplied from the stored
        // preference; a missing preferences object or key counts as off and clears the flag.
        WifiInfoPollingService.startSafely(this)
        // The setting may have changed while another screen was in front, or in an earlier run.
        onScreenActive(ScreenActiveEvent(PreferenceHelper.preferences?.getBoolean(getString(R.string.preferences_key_screen_active), false) == true))
    }

    /**
     * Adds or clears keep-screen-on; called both through EventBus and directly from onResume.
     */
    @Subscribe
    fun onScreenActive(event: ScreenActiveEvent) {
        if (event.active) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Subscribe
    fun onShowDialog(scanHolder: ScanResultHolder) {
        // The type string selects the scan-result dialog, and the scan result travels as a
        // parcelable argument.
        val wifiInfoDialogFragment = AvmDialogFragment().apply {
            arguments = Bundle().apply {
                putString("bundle_dialog_type", "WIFI_CONNECTION_SCAN_RESULT")
                putParcelable("bundle_scan_result", scanHolder.scanResult)
            }
        }
        showDialogFragment(wifiInfoDialogFragment)
    }

    @Subscribe
    fun onShowWiFiChangeHelpTextEvent(ignoredEvent: WifiChangeHelpEvent) {
        // Shows the help dialog only while the Wi-Fi settings allow it; the event's contents are
        // ignored.
        if (WifiConnector.getInstance(applicationContext).getSettings().showWifiChangeHelp) {
            showDialogFragment(WifiChangeHelpFragment())
        }
    }

    override fun onStart() {
        super.onStart()
        // Restart polling
        pollingTimerHolder!!.timer?.apply {
            cancel()
            start()
        }
        // TrackerRegistry has no refresh in the tree (it is the repeater-positioning task); nothing to
        // refresh here until a tracker with that role builds.
        // Shown on every start while Wi-Fi is off, including returns from other screens.
        if (!WifiConnector.getInstance(applicationContext).isWifiEnabled()) {
            showDialogFragment(WifiDisabledFragment())
        }
    }

    override fun onStop() {
        // Cancel polling
        pollingTimerHolder?.timer?.cancel()
        super.onStop()
    }

    @Subscribe
    fun onWifiDisabled(event: WifiDisabledEvent) {
        showDialogFragment(WifiDisabledFragment())
    }

    @Subscribe
    fun onWifiNetworkSuggestionEvent(event: WifiSuggestionEvent) {
        val data = event.wifiConfig
        val password = data.password
        // Launches only when a password exists and can be encoded as ASCII: "cafe" passes while
        // "café" fails, and it is logged with the SSID and dropped; a SecurityException from
        // launching is logged, not rethrown.
        if (password != null && WifiUtils.asciiEncoder.canEncode(password)) {
            try {
                suggestionLauncher!!.launch(data)
            } catch (ex: SecurityException) {
                FileLog.error("NetworkSuggestion", "SecurityException")
            }
        } else {
            FileLog.error("NetworkSuggestion", "Invalid passphrase. WifiAccessData has not been saved. SSID=" + data.ssid)
        }
    }

    /**
     * A nested class that is not inner, so it keeps no reference to the activity; it reports
     * insets through the companion's systemWindowInsets.
     */
    class InsetsListener(
        appBar: AppBarLayout,
        val contentContainer: FragmentContainerView,
        val statusBarSpacer: View,
        val drawerFragment: Fragment
    ) : OnApplyWindowInsetsListener {

        /**
         * Stores the insets, sizes the status-bar spacer to the top inset, and when there is a
         * left inset widens the drawer container and shifts its contents; the insets are returned
         * unconsumed so child views still receive them.
         */
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // system bars and display cutout
            systemWindowInsets = insets.getInsets(647)
            val res = contentContainer.resources

            // dynamic insets
            statusBarSpacer.updateLayoutParams<ViewGroup.LayoutParams> {
                // With no insets yet or a zero top inset, the spacer gets zero height.
                height = systemWindowInsets?.top ?: 0
            }

            val sidePadding = systemWindowInsets?.left ?: 0
            // Only a non-zero left inset changes the drawer; with 0 its width and padding stay as
            // laid out.
            if (sidePadding != 0) {
                // drawer width in pixels plus the left inset
                val startMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    276F,
                    res.displayMetrics
                )
                // Example: at density 2.0 the 276dp base is 552px, so with a 96px left inset the
                // container becomes 648px wide.
                contentContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = startMargin.toInt() + sidePadding
                }
                (drawerFragment as? DrawerMenuFragment)?.apply {
                    val insets = systemWindowInsets!!
                    val sidePadding = insets.left
                    // This drawerLayout is the fragment's, set in onCreate; if it is still null
                    // only the width changes. The version text gets left and top padding and the
                    // notification box a left margin from the insets.
                    drawerLayout?.apply {
                        findViewById<TextView>(R.id.version_output)
                            .setPadding(sidePadding, insets.top, 0, 0)
                        findViewById<LinearLayout>(R.id.main_drawer_menu_notification).apply {
                            updateLayoutParams<FrameLayout.LayoutParams> {
                                setMargins(sidePadding, 0, 0, 0)
                            }
                        }
                    }
                }
            }
            return insets
        }
    }
}
