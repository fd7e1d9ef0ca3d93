/*
 * Shows a channel graph for one Wi-Fi frequency band, chosen by the intent's "frequency" extra,
 * and lets the user step through scanned networks with a spinner and two arrow buttons. Scan
 * results go from WifiConnector into both ChannelGraph and WifiScanAdapter through
 * refreshNetworks. refreshNetworks runs at the end of onCreate, on each ScanResultAvailableEvent
 * and in onResume. Both consumers read the graph's filter as shared state: the options menu
 * switches it, and filterEnabled mirrors it for the menu icons. A shared WifiScanTimer drives
 * rescans: onCreate replaces its running timer, onPause cancels it and onResume restarts it.
 */
package de.zalriza.android.wlanapp.activities

import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.WifiFrequencyBand
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiUtils
import de.zalriza.android.wlanapp.views.chart.ChannelGraph
import org.greenrobot.eventbus.Subscribe
import unnamed.AccessibilityHelper
import unnamed.BaseLocationActivity
import unnamed.ChannelBandClickListener
import unnamed.PreferenceHelper
import unnamed.ScanResultAvailableEvent
import unnamed.WifiDisabledEvent
import unnamed.WifiScanAdapter
import unnamed.WifiScanTimer

/**
 * Activity that contains a ChannelGraph. Can be used to display all available channels.
 */
class ChannelGraphActivity : BaseLocationActivity(),
    AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Index into ssidSpinnerAdapter.items, kept in step by onItemSelected, refreshNetworks and the
     * arrow buttons, which wrap it around at the ends of the list.
     */
    private var selectedSsidIndex = 0 // selected SSID in Spinner

    /**
     * Holds the bssid of the selected item, not its name, so refreshNetworks can find the same
     * network again after the list is rebuilt; it stays null until something is selected.
     */
    private var selectedSsid: String? = null // selected SSID in Spinner
    private lateinit var wifiConnector: WifiConnector
    lateinit var band: WifiFrequencyBand
    private lateinit var ssidSpinner: Spinner
    lateinit var channelGraph: ChannelGraph

    // Adapter that connects the wifi scan results with the spinner
    lateinit var ssidSpinnerAdapter: WifiScanAdapter
    /**
     * Whether each band is usable on this device: 2 GHz is always true, while 5 and 6 GHz come
     * from WifiUtils.isBandSupported in onCreate. It is exposed as a plain Java field.
     */
    @JvmField
    val bandEnabledMap = mutableMapOf<WifiFrequencyBand, Boolean>()
    /**
     * Mirrors whether the favorites filter is active; onPrepareOptionsMenu reads it to choose the
     * edit icon and which filter item is checked.
     */
    private var filterEnabled : Boolean = false
    private lateinit var wifiScanTimer: WifiScanTimer

    /**
     * Each delivered scan event rebuilds the graph and the spinner from the newest results.
     */
    @Subscribe
    fun onScanResultAvailable(event: ScanResultAvailableEvent) {
        refreshNetworks()
    }

    /**
     * When Wi-Fi is switched off, finishIfNotReady decides whether the screen closes.
     */
    @Subscribe
    fun onWifiDisabled(event: WifiDisabledEvent) {
        finishIfNotReady()
    }

    /**
     * Update Title of Activity with band that is used in this chart.
     */
    fun updateTitle() {
        // Each of the three bands maps to its own title string; if there is no action bar, nothing
        // happens.
        supportActionBar?.let { bar ->
            val title = when (band) {
                WifiFrequencyBand.FREQUENCY_BAND_2GHZ -> getString(R.string.frequencyBandGraphName2Ghz)
                WifiFrequencyBand.FREQUENCY_BAND_5GHZ -> getString(R.string.frequencyBandGraphName5Ghz)
                WifiFrequencyBand.FREQUENCY_BAND_6GHZ -> getString(R.string.frequencyBandGraphName6Ghz)
                else -> ""
            }

            bar.title = title
        }
    }

    /**
     * Refresh ui elements according to wifi scan results.
     */
    fun refreshNetworks() {
        // set connection info
        val wifiInfo = wifiConnector.getConnectionInfo()
        // The connected bssid is set before updateResults, so the graph has it when it receives
        // the new results.
        channelGraph.setConnectedBssid(wifiInfo.bssid)

        // update graph and spinner and reset position of selected ssid
        val scanResults = WifiConnector.getInstance(this).getScanResults()
        // The graph's current filter is passed back in, so a rescan keeps the all/favorites
        // choice; the spinner lists by the same filter.
        channelGraph.updateResults(channelGraph.filter, scanResults as MutableList<ScanResult>)
        val adapter = ssidSpinnerAdapter
        adapter.update(channelGraph.filter, scanResults)
        val str = selectedSsid
        // Restores the previous selection by bssid. indexOfFirst gives -1 when the network is
        // gone, and coerceAtLeast turns that into 0. Example: with items [A, B, C] and
        // selectedSsid equal to B's bssid the index is 1; if B vanished, the first item is
        // selected.
        selectedSsidIndex = adapter.items.indexOfFirst { it.bssid == str }.coerceAtLeast(0)
        ssidSpinner.setSelection(selectedSsidIndex)
    }

    /**
     * The arrow buttons step the spinner by one item and wrap around: with 3 items, left from
     * index 0 goes to 2 and right from index 2 goes to 0. The new spinner selection then reaches
     * the graph through onItemSelected.
     */
    override fun onClick(v: View) {
        val int = v.id
        // handle click on switcher buttons on the spinner
        when (int) {
            R.id.channel_band_switch_left -> {
                selectedSsidIndex--
                if (selectedSsidIndex < 0) selectedSsidIndex = ssidSpinnerAdapter.items.size - 1

                val int = selectedSsidIndex
                ssidSpinner.setSelection(int)
            }
            R.id.channel_band_switch_right -> {
                selectedSsidIndex++
                if (selectedSsidIndex >= ssidSpinnerAdapter.items.size) selectedSsidIndex = 0

                val int = selectedSsidIndex
                ssidSpinner.setSelection(int)
            }
            else -> {
                // Any other view id is only logged.
                FileLog.debugWithTag(
                    "ChannelGraphActivity",
                    "Unknown Id in ChannelGraphActivity.onClick: $int"
                )
            }
        }
    }

    /**
     * Order matters here: band must be set before updateTitle and the graph setup, and every
     * lateinit that refreshNetworks uses is assigned before it is first called at the end.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_channel)

        findViewById<View>(R.id.channel_top_bar).apply {
            AccessibilityHelper.applyToView(26, this)
        }
        findViewById<View>(R.id.channel_fab).apply {
            AccessibilityHelper.applyInsets(26, this)
        }
        findViewById<View>(R.id.channel_content).apply {
            AccessibilityHelper.applyInsets(18, this)
        }

        // The extra is an ordinal into WifiFrequencyBand.entries. Without the extra the first
        // entry is used, and a value outside the range throws.
        band = WifiFrequencyBand.entries.toTypedArray()[intent.getIntExtra("frequency", 0)]

        // check if bands are supported
        val is5GhzSupported = WifiUtils.isBandSupported(this, PreferenceHelper.WifiBand.BAND_5GHZ)
        val is6GhzSupported = WifiUtils.isBandSupported(this, PreferenceHelper.WifiBand.BAND_6GHZ)
        bandEnabledMap[WifiFrequencyBand.FREQUENCY_BAND_2GHZ] = true
        bandEnabledMap[WifiFrequencyBand.FREQUENCY_BAND_5GHZ] = is5GhzSupported
        bandEnabledMap[WifiFrequencyBand.FREQUENCY_BAND_6GHZ] = is6GhzSupported

        setupToolbar()
        updateTitle()

        // Connector for the application context, used for connection info and scan results
        // throughout this activity.
        wifiConnector = WifiConnector.getInstance(applicationContext)

        // setup channel spinner fab
        val fab = findViewById<FloatingActionButton>(R.id.channel_fab)
        // When 5 GHz is unsupported the FAB is made INVISIBLE rather than GONE, so it keeps its
        // layout space.
        fab.setOnClickListener(ChannelBandClickListener(this, 0))

        // hide fab if 5ghz band is not supported
        if (!is5GhzSupported) fab.visibility = View.INVISIBLE

        // setup channel graph
        channelGraph = (findViewById<View>(R.id.channel_graph) as ChannelGraph).apply {
            // Starts with filter 0, the same value the view-all menu item sets, which matches
            // filterEnabled starting as false.
            setFilter(0)
            setFrequencyBand(this@ChannelGraphActivity.band)
            setConnectedBssid(wifiConnector.getConnectionInfo().bssid)
        }
        // setup channel band spinner
        ssidSpinnerAdapter = WifiScanAdapter(this).also {
            // Filled once with the current results so the spinner has items before the first
            // refresh.
            it.update(channelGraph.filter, wifiConnector.getScanResults())
        }

        ssidSpinner = (findViewById<View>(R.id.channel_band_spinner) as Spinner).apply {
            adapter = ssidSpinnerAdapter
            // Registers this activity so spinner changes reach onItemSelected.
            onItemSelectedListener = this@ChannelGraphActivity
        }

        // set on click listener for left/right buttons
        findViewById<ImageView>(R.id.channel_band_switch_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.channel_band_switch_left).setOnClickListener(this)

        // assign freq band to adapter to filter SSIDs
        ssidSpinnerAdapter.band = band

        // initial refresh
        refreshNetworks()

        // (re)start the shared scan timer
        val scanTimer = WifiScanTimer.instance ?: WifiScanTimer().also { WifiScanTimer.instance = it }
        // Reads the scan interval preference and falls back to 2 when preferences is null or the
        // key is missing.
        val interval = PreferenceHelper.preferences?.getInt(getString(R.string.pref_key_scan_interval), 2) ?: 2
        // Any timer already running on the shared WifiScanTimer is cancelled before a new
        // RefreshTimer replaces it, so the old one stops before its replacement starts.
        scanTimer.timer?.cancel()
        val refreshTimer = scanTimer.RefreshTimer(interval)
        scanTimer.timer = refreshTimer
        refreshTimer.start()
        // Kept so that onPause and onResume reach the same shared timer.
        wifiScanTimer = scanTimer
    }

    /**
     * Creates menu for additional actions in the [ChannelGraphActivity]
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.channel_graph, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Highlights the chosen network in the graph and records both its index and its bssid for
     * later refreshes and arrow steps.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        channelGraph.setBssidSelected(
            ssidSpinnerAdapter.items[position].bssid
        )
        selectedSsidIndex = position
        selectedSsid = ssidSpinnerAdapter.items[position].bssid
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Both filter items first set the graph's filter, then refill the spinner using that filter
     * and set filterEnabled. They then invalidate the menu so onPrepareOptionsMenu redraws the
     * icon and the check mark.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle events from menu
        when (item.itemId) {
            // Filter option: show all networks
            R.id.channel_graph_menu_view_all -> {
                channelGraph.setFilter(0)
                ssidSpinnerAdapter.update(channelGraph.filter, wifiConnector.getScanResults())
                filterEnabled = false
                invalidateOptionsMenu()
            }
            // Filter option: Only show favorites
            R.id.channel_graph_menu_view_favorites -> {
                channelGraph.setFilter(3)
                ssidSpinnerAdapter.update(channelGraph.filter, wifiConnector.getScanResults())
                filterEnabled = true
                invalidateOptionsMenu()
            }
            // Help dialog for the current band
            R.id.channel_graph_help -> {
                // Every band other than 2 GHz uses the general help title, and 2 GHz gets its own
                // title; the message is the same in both cases.
                if (band != WifiFrequencyBand.FREQUENCY_BAND_2GHZ) {
                    AlertDialog.Builder(this).apply {
                        setTitle(R.string.menu_frequency_help_dialog_title)
                        setMessage(R.string.menu_frequency_fb)
                        setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    }.create().show()
                } else {
                    AlertDialog.Builder(this).apply {
                        setTitle(R.string.menu_frequency_help_dialog_title_24ghz)
                        setMessage(R.string.menu_frequency_fb)
                        setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    }.create().show()
                }
            }
            // The empty branch keeps this item from being logged as unknown.
            R.id.menu_ssid_edit_favorites -> {
            }

            else -> {
                FileLog.debugWithTag(
                    "ChannelGraphActivity",
                    "Unknown Id in onOptionsItemSelected: ${item.itemId}"
                )
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops the shared refresh timer while the screen is paused; the timer object stays so
     * onResume can restart it.
     */
    override fun onPause() {
        super.onPause()

        val scanTimer = wifiScanTimer
        val timer = scanTimer.timer

        timer?.cancel()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val editItem = menu.findItem(R.id.menu_ssid_edit_favorites)
        val allItem = menu.findItem(R.id.channel_graph_menu_view_all)
        val favoritesItem = menu.findItem(R.id.channel_graph_menu_view_favorites)

        // The filter flag picks between the filled and outlined favorite icon and decides which
        // filter item shows as checked.
        when (filterEnabled) {
            true -> {
                editItem.setIcon(getDrawable(R.drawable.ic_favorite))
                favoritesItem.setChecked(true)
            }
            false -> {
                editItem.setIcon(getDrawable(R.drawable.ic_favorite_border))
                allItem.setChecked(true)
            }
        }
        return super.onPrepareOptionsMenu(menu)

    }

    /**
     * Restarts the timer only if one exists, by cancelling and then starting it, refreshes at once
     * to show current results, and then checks whether the screen may stay open.
     */
    override fun onResume() {
        super.onResume()

        val scanTimer = wifiScanTimer
        val timer = scanTimer.timer

        if (timer != null) {
            timer.cancel()
            timer.start()
        }

        refreshNetworks()
        finishIfNotReady()
    }
}
