/*
 * Shows the Wi-Fi environment screen: channel graphs for the 2, 5 and 6 GHz bands, details and a
 * signal indicator for the connected network, or a prompt when fine location permission or the
 * location provider is off. onCreate fills supportedBands, and setupChannelGraph then uses it to
 * hide graphs for bands the device lacks. refreshGraphs and updateNetworkInfo redraw from
 * WifiConnector's current connection info and scan results. While resumed, the fragment is
 * registered on the default EventBus, so connect, disconnect, scan, page and location events
 * trigger those refreshes; onPause unregisters it.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.Uri
import android.provider.Settings
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import de.zalriza.android.adc.molecules.AvmButton
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.activities.ChannelGraphActivity
import de.zalriza.android.wlanapp.models.WifiFrequencyBand
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiUtils
import de.zalriza.android.wlanapp.views.chart.ChannelGraph
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.hypot

class EnvironmentFragment : LocationPermissionFragment(), OnClickListener {
    @JvmField
    var connectedSsidView: TextView? = null
    lateinit var channelGraph2ghz: ChannelGraph
    lateinit var channelGraph5ghz: ChannelGraph
    lateinit var channelGraph6ghz: ChannelGraph
    @JvmField
    var signalStrengthView: WifiSignalStrengthView? = null
    @JvmField
    var wifiManagerHelper: WifiConnector? = null
    /**
     * Holds all three graphs in band order, hidden ones included; refreshGraphs and
     * channelGraphDrawForced loop over every entry.
     */
    lateinit var graphViews: Array<ChannelGraph>

    lateinit var valueWriter: ConnectionInfoViewHolder

    /**
     * Always starts with the 2 GHz band; setupChannelGraph and onSaveImagesForSharing read it to
     * decide which graphs are shown and shared.
     */
    @JvmField
    val supportedBands = ArrayList<WifiFrequencyBand>()
    lateinit var permissionButton: AvmButton
    lateinit var permissionText: TextView
    lateinit var missingLocationPermissionLayout: View

    lateinit var environmentContent: View

    /**
     * Re-evaluates the prompt right after delegating to the base request, so the text and button
     * match the current state.
     */
    override fun requestLocationIfNeeded() {
        super.requestLocationIfNeeded()
        updatePermissionState()
    }

    override fun onLocationPermissionPermanentlyDenied() {
        updatePermissionState()
    }


    /**
     * Content is shown only when both the permission and the provider are on. When permission is
     * missing, its texts win over the provider texts even if both are off. For example, permission
     * granted with location off picks the second pair of strings.
     */
    fun updatePermissionState() {
        // If we are allowed to use location and location is toggled ON, then let's get them started.
        if (hasFineLocationPermission() && isLocationProviderEnabled()) {
            environmentContent.visibility = View.VISIBLE
            missingLocationPermissionLayout.visibility = View.GONE
        } else if (!hasFineLocationPermission() || !isLocationProviderEnabled()) {
            // Otherwise, force them to get permission first.
            if (!hasFineLocationPermission()) {
                permissionText.text =
                    Html.fromHtml(getString(2131886494), Html.FROM_HTML_MODE_LEGACY)
                permissionButton.setText(2131886493)
            } else { // Not enabled.
                permissionText.text =
                    Html.fromHtml(getString(2131886498), Html.FROM_HTML_MODE_LEGACY)
                permissionButton.setText(2131886497)
            }
            environmentContent.visibility = View.GONE
            missingLocationPermissionLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Routes the fullscreen button's click to onClick. For a band missing from supportedBands it
     * hides both the graph and the button. The graph is returned either way, so the lateinit
     * fields and graphViews always hold three views.
     */
    fun setupChannelGraph(
        band: WifiFrequencyBand,
        channelGraphResourceId: Int,
        openFullscreenButtonId: Int,
        parentView: View
    ): ChannelGraph {
        val channelGraph = parentView.findViewById<ChannelGraph>(channelGraphResourceId)
        channelGraph.setFilter(1)
        val openFullscreenButton = parentView.findViewById<AvmButton>(openFullscreenButtonId)
        openFullscreenButton.setOnClickListener(this)

        if (supportedBands.contains(band)) {
            channelGraph.setFilter(1)
            channelGraph.setFrequencyBand(band)
        } else {
            channelGraph.visibility = View.GONE
            openFullscreenButton.visibility = View.GONE
        }

        return channelGraph
    }

    /**
     * Returns at once while the fragment is not resumed, so the calls made during initLayout and
     * by events before resume do nothing; onResume calls it again.
     */
    fun refreshGraphs() {
        if (!isResumed) {
            return
        }

        val connectionInfo = wifiManagerHelper!!.connectionInfo
        val scanResults = WifiConnector.getInstance(requireContext()).scanResults

        // Each graph gets the connected BSSID together with the full scan list, and its own
        // current filter is passed back to it unchanged.
        for (graph in graphViews) {
            graph.setConnectedBssid(connectionInfo.bssid)
            graph.updateResults(graph.filter, scanResults!! as MutableList<ScanResult>)
        }
    }

    override fun getActionBarTitle(): Int {
        return 2131886922
    }

    override fun getFragmentLayoutResId(): Int {
        return 2131558478
    }

    /**
     * The order matters here. The graphs are assigned before graphViews and refreshGraphs use
     * them, and the permission views before updatePermissionState reads them. The connection views
     * come before updateNetworkInfo dereferences them with !!.
     */
    override fun initLayout(view: View, savedInstanceState: Bundle?) {
        view.setId(2131362176)

        channelGraph2ghz = setupChannelGraph(
            WifiFrequencyBand.FREQUENCY_BAND_2GHZ,
            R.id.channel_graph_2ghz,
            R.id.open_graph_2ghz_button,
            view
        )
        channelGraph5ghz = setupChannelGraph(
            WifiFrequencyBand.FREQUENCY_BAND_5GHZ,
            R.id.channel_graph_5ghz,
            R.id.open_graph_5ghz_button,
            view
        )
        channelGraph6ghz = setupChannelGraph(
            WifiFrequencyBand.FREQUENCY_BAND_6GHZ,
            R.id.channel_graph_6ghz,
            R.id.open_graph_6ghz_button,
            view
        )

        graphViews = arrayOf(channelGraph2ghz, channelGraph5ghz, channelGraph6ghz)
        refreshGraphs()

        missingLocationPermissionLayout = view.findViewById(R.id.missing_location_permission_group)
        environmentContent = view.findViewById<View>(R.id.environment_content).apply {
            // Claims a move gesture once the finger has travelled more than 30 px, or when a move
            // event carries no history. ACTION_DOWN resets the flag and is never consumed, so taps
            // still reach the view.
            setOnTouchListener(object : OnTouchListener {
                private var scrolled: Boolean = false

                private val SCROLL_TOUCH_SLOP = 30

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            scrolled = false
                            return false
                        }

                        MotionEvent.ACTION_MOVE -> {
                            if (!scrolled) {
                                // The distance runs from the oldest sample in this move batch to
                                // the current position, not from the down point. For example, dx
                                // 20 and dy 25 give about 32, which is above 30, so the move is
                                // consumed.
                                scrolled = event.historySize == 0 || hypot(
                                    (event.x - event.getHistoricalX(0)).toDouble(),
                                    (event.y - event.getHistoricalY(0)).toDouble()
                                ) > SCROLL_TOUCH_SLOP
                            }
                            return scrolled
                        }

                        else -> return false
                    }

                }
            })
        }

        permissionButton = view.findViewById<AvmButton>(R.id.permission_button).apply {
            // requestLocationIfNeeded also refreshes the prompt, so the text updates as soon as
            // the request has been made.
            setOnClickListener { requestLocationIfNeeded() }
        }

        permissionText = view.findViewById<TextView>(R.id.permission_text).apply {
            // Opens the system details page for this app, where the user can grant location
            // permission by hand after a permanent denial.
            setOnClickListener {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            }
        }

        updatePermissionState()

        val infoView = view.findViewById<View>(R.id.connection_info)
        // bindViews must run before updateNetworkInfo calls bind on this holder.
        valueWriter = ConnectionInfoViewHolder(
            infoView,
            ServiceLocator.getInstance().accessTechnologyItem
        ).apply { bindViews() }

        // Promotes the link data read so far (onWifiEnabled) before updateNetworkInfo reads it below.
        WifiConnector.getInstance(requireContext()).currentWifiInformation.networkInfoSource.onWifiEnabled()
        signalStrengthView = view.findViewById(R.id.signal_indicator)
        connectedSsidView = view.findViewById(R.id.connected_ssid)
        updateNetworkInfo()

        refreshGraphs()
    }

    /**
     * When connected, it shows the SSID and sets the indicator from the RSSI, from the security
     * level ScanUtils derives, and from whether OuiRegistry knows the BSSID. Otherwise it clears
     * the SSID, sets the level to -200 and makes the indicator INVISIBLE, so its space in the
     * layout is kept.
     */
    fun updateNetworkInfo() {
        val connectedItem = WifiConnector.getInstance(requireContext()).currentWifiInformation
        valueWriter.bind(connectedItem)
        if (connectedItem.isConnected) {
            connectedSsidView!!.text = connectedItem.ssid
            signalStrengthView!!.visibility = View.VISIBLE
            signalStrengthView!!.setLevel(connectedItem.rssi)
            signalStrengthView!!.setNetworkSecureState(ScanUtils.getSecurityLevel(connectedItem.security))
            signalStrengthView!!.setIsFritzBox(OuiRegistry.isKnownOui(connectedItem.bssid))
        } else {
            connectedSsidView!!.text = ""
            signalStrengthView!!.setLevel(-200)
            signalStrengthView!!.setIsFritzBox(false)
            signalStrengthView!!.visibility = View.INVISIBLE
        }

    }

    /**
     * Passes the band as an enum ordinal in the "frequency" extra, so reordering WifiFrequencyBand
     * constants changes the value sent. Any id other than the three buttons sends
     * FREQUENCY_BAND_UNKNOWN's ordinal.
     */
    override fun onClick(v: View) {
        val id = v.id
        val channelGraphIntent = Intent(requireContext(), ChannelGraphActivity::class.java)

        var frequencyBand = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN.ordinal
        if (id == R.id.open_graph_2ghz_button) {
            frequencyBand = WifiFrequencyBand.FREQUENCY_BAND_2GHZ.ordinal
        } else if (id == R.id.open_graph_5ghz_button) {
            frequencyBand = WifiFrequencyBand.FREQUENCY_BAND_5GHZ.ordinal
        } else if (id == R.id.open_graph_6ghz_button) {
            frequencyBand = WifiFrequencyBand.FREQUENCY_BAND_6GHZ.ordinal
        }
        channelGraphIntent.putExtra("frequency", frequencyBand)

        startActivity(channelGraphIntent)
    }

    /**
     * Runs before the view exists, so supportedBands is complete when initLayout sets up the
     * graphs. A device reporting only 6 GHz support yields the log line "supported:
     * FREQUENCY_BAND_2GHZ, FREQUENCY_BAND_6GHZ".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wifiManagerHelper = WifiConnector.getInstance(requireContext())
        supportedBands.add(WifiFrequencyBand.FREQUENCY_BAND_2GHZ)
        val context = requireContext()
        val is5GHzSupported =
            WifiUtils.isBandSupported(context, PreferenceHelper.WifiBand.BAND_5GHZ)
        if (is5GHzSupported) {
            supportedBands.add(WifiFrequencyBand.FREQUENCY_BAND_5GHZ)
        }
        val is6GHzSupported =
            WifiUtils.isBandSupported(context, PreferenceHelper.WifiBand.BAND_6GHZ)
        if (is6GHzSupported) {
            supportedBands.add(WifiFrequencyBand.FREQUENCY_BAND_6GHZ)
        }
        FileLog.debug(
            "Environment",
            "supported: " + supportedBands.joinToString(", ") { it.name }
        )
    }

    /**
     * The menu provider adds no items and handles none. Because it is tied to viewLifecycleOwner,
     * it is removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<NestedScrollView?>(
            R.id.environment_content
        )?.let {
            AccessibilityHelper.applyInsets(
                23,
                it
            )
        }

        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater
                ) {
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return false
                }

            },
            viewLifecycleOwner
        )
    }

    /**
     * Connect, disconnect, scan and page events all redraw the graphs (skipped unless resumed) and
     * rebind the network info.
     */
    @Subscribe
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent?) {
        refreshGraphs()
        updateNetworkInfo()
    }

    @Subscribe
    fun onWifiStateChangedToDisconnected(event: WifiDisconnectedEvent?) {
        refreshGraphs()
        updateNetworkInfo()
    }

    /**
     * Replaces the SSID text with a fixed string until the next updateNetworkInfo call overwrites
     * it.
     */
    @Subscribe
    fun onWifiStateChangedToObtainingIp(event: WifiObtainingIpEvent?) {
        connectedSsidView!!.setText(2131887102)
    }

    /**
     * Marks every graph, hidden ones included, with needsRedraw before invalidating it.
     */
    @Subscribe
    fun channelGraphDrawForced(event: ChannelGraphDrawEvent?) {
        for (graphView in graphViews) {
            graphView.needsRedraw = true
            graphView.invalidate()
        }
    }

    @Subscribe
    fun onLocationModeChanged(event: LocationModeChangedEvent?) {
        updatePermissionState()
    }

    @Subscribe
    fun onScanResultAvailable(event: ScanResultAvailableEvent?) {
        refreshGraphs()
        updateNetworkInfo()
    }

    @Subscribe
    fun onNewWifiInfo(event: NewWifiInfoEvent?) {
        // A null event or state skips promoting the link data, but the view is still updated.
        event?.wifiState?.networkInfoSource?.onWifiEnabled()
        updateNetworkInfo()
    }

    /**
     * Shares chart bitmaps only while fine location is granted. The 2 GHz chart is always added,
     * and the 5 and 6 GHz charts only for supported bands, matching the graphs setupChannelGraph
     * left visible.
     */
    @Subscribe
    fun onSaveImagesForSharing(event: SaveImagesForSharingEvent?) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            ShareImageHelper.addUri(channelGraph2ghz.getChartSavedBitmapUri())
            if (supportedBands.contains(WifiFrequencyBand.FREQUENCY_BAND_5GHZ)) {
                ShareImageHelper.addUri(channelGraph5ghz.getChartSavedBitmapUri())
            }
            if (supportedBands.contains(WifiFrequencyBand.FREQUENCY_BAND_6GHZ)) {
                ShareImageHelper.addUri(channelGraph6ghz.getChartSavedBitmapUri())
            }
        }
    }

    @Subscribe
    fun onPageChanged(event: PageChangedEvent?) {
        refreshGraphs()
        updateNetworkInfo()
    }

    /**
     * Events are not delivered while paused, so resuming re-checks the permission and redraws
     * everything first. The isRegistered guard matters because registering an already registered
     * subscriber makes EventBus throw.
     */
    override fun onResume() {
        super.onResume()
        updatePermissionState()
        refreshGraphs()
        updateNetworkInfo()
        // The events above reach the tab while it is resumed, as in the other tabs.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Pairs with the register call in onResume; any event missed until the next resume is covered
     * by the refreshes there.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }
}
