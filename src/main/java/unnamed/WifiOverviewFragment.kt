/*
 * Runs the WiFi overview screen: a list of scan results held by WifiOverviewAdapter, plus a header
 * with the current connection's SSID, signal level and details. Filter and sort choices are
 * restored from shared preferences in onCreate, changed through menu ids, saved back and pushed
 * into the adapter. While resumed, the fragment listens to EventBus events and WifiAccessData
 * change notifications, and most of them refresh the list, the header or both. refreshAdapter does
 * nothing unless isActive is set, and a permission prompt replaces the content whenever fine
 * location permission or the location provider is missing.
 */
package unnamed

import android.content.Context
import android.net.wifi.ScanResult
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.zalriza.android.adc.molecules.AvmButton
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.WifiAccessData
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiState
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PreferenceHelper.PreferenceUtils
import unnamed.WifiOverviewAdapter.FilterType
import unnamed.WifiOverviewAdapter.SortType

/**
 * This fragment is responsible for the WiFi overview screen.
 */
class WifiOverviewFragment : LocationPermissionFragment(), AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in initLayout. updateWifiInfo and onAuthenticationError read it, so they must not run
     * before the layout exists.
     */
    private lateinit var valueWriter: ConnectionInfoViewHolder
    /**
     * Created in onCreate and nulled in onDestroy. The !! accesses need it to exist, while
     * refreshAdapter and onDeviceDiscoveryDone skip their work when it is null.
     */
    private var adapter: WifiOverviewAdapter? = null
    /**
     * Name of a FilterType constant, stored under FILTER_KEY; filterNameToResId maps it to a menu
     * id.
     */
    private var filterName: String? = null
    /**
     * Name of a SortType constant, stored under SORT_KEY; an unknown or null name maps to the
     * level-up sort id.
     */
    private var sortName: String? = null
    /**
     * The hosting activity, set in onAttach and cleared in onDetach; updateContentVisibility tells
     * it when the content is shown or hidden.
     */
    private var mainCallbacks: MainActivityCallbacks? = null
    private var wifiInfo: WifiState? = null
    /**
     * True for any filter other than FILTER_ALL; set together with currentFilter in
     * applyFilterResId.
     */
    private var isFilterActive = false
    private var currentFilter: FilterType? = null
    /**
     * Gates refreshAdapter. It starts false, so the refresh calls made during onCreate and
     * initLayout on first creation do nothing. It is set by onResume, requestLocationIfNeeded and
     * onLocationModeChanged, and cleared by onPause.
     */
    private var isActive = false
    private var contentView: View? = null
    private lateinit var noScanResultsAvailable: TextView
    /**
     * Permission prompt shown in place of contentView while location access is unavailable.
     */
    private var permissionView: View? = null
    private lateinit var permissionButton: AvmButton
    private lateinit var permissionText: TextView
    private lateinit var wifiSignalStrengthView: WifiSignalStrengthView
    private lateinit var wifiInfoSsid: TextView
    /**
     * Added in onResume and removed in onPause, so WifiAccessData changes only reach the fragment
     * while it is resumed.
     */
    private lateinit var wifiAccessDataChangeListener : DirectNotifier.Listener

    override fun getActionBarTitle(): Int = R.string.title_overview

    override fun getFragmentLayoutResId(): Int = R.layout.layout_wifi_overview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adapter for handling scan results.
        adapter = WifiOverviewAdapter(requireContext())
        adapter!!.onItemClickListener = this
        // Restores what onSaveInstanceState wrote. The graph flag is applied only when an RSSI map
        // was saved, and the graph is rebuilt from both.
        savedInstanceState?.let {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val rssiMap = it.getSerializable(BUNDLE_LIST_RSSI) as? HashMap<String, ArrayList<Int>>
            val graphVisibility = it.getBoolean(BUNDLE_IS_GRAPH_VISIBLE)
            if (rssiMap != null) {
                adapter!!.rssiMap = rssiMap
                adapter!!.isGraphVisible = graphVisibility
                adapter!!.updateGraph()
            }
        }

        // set the filter which is saved in the shared Preferences
        val filterPreferences = PreferenceHelper.preferences
        // With no preferences object, FILTER_ALL is used; with preferences, getString's default
        // covers an unset key.
        filterName = if (filterPreferences != null) filterPreferences.getString(FILTER_KEY, "FILTER_ALL") else "FILTER_ALL"
        filterName?.let {
            // valueOf throws IllegalArgumentException for a stored name that is no FilterType
            // constant.
            currentFilter = FilterType.valueOf(it)
            // Converting the name to a menu id reuses the menu path, which also saves the name
            // again, sets isFilterActive and sets the adapter's filter.
            applyFilterResId(filterNameToResId(it))
        }

        // set the sort type which is saved in the shared preferences
        val sortPreferences = PreferenceHelper.preferences
        sortName = if (sortPreferences != null) sortPreferences.getString(SORT_KEY, "SORT_LEVEL_UP") else "SORT_LEVEL_UP"
        // sortNameToResId turns any unrecognised stored name into the level-up id, so the sort
        // falls back to that id where the filter lookup above would throw.
        applySortResId(sortNameToResId(sortName))

        refreshAdapter()

        // Each WifiAccessData change reloads the access data and then refreshes the list;
        // table-level notifications are ignored.
        wifiAccessDataChangeListener = object : DirectNotifier.Listener {
            override fun onTableChanged(mode: BaseModel.NotifyMode) {}

            override fun onEvent(model: Any, mode: BaseModel.NotifyMode) {
                WifiConnector.provider.getInstance(requireContext()).refreshAccessData()
                refreshAdapter()
            }
        }
    }

    override fun initLayout(fragmentRootView: View, savedInstanceState: Bundle?) {
        fragmentRootView.apply {
            id = R.id.detail_wrapper
            noScanResultsAvailable = findViewById(R.id.no_scan_results_view)
            permissionView = findViewById(R.id.scan_results_permission)
            contentView = findViewById(R.id.wifi_info_content)
            permissionButton = findViewById(R.id.scan_results_permission_button)
            // The button and the rationale text both start the permission request.
            permissionButton.setOnClickListener { requestLocationIfNeeded() }
            permissionText = findViewById(R.id.scan_results_permission_text)
            permissionText.setOnClickListener { requestLocationIfNeeded() }

            findViewById<RecyclerView>(R.id.scan_results_recycler)?.apply {
                AccessibilityHelper.applyInsets(23, this)
                layoutManager = LinearLayoutManager(requireContext())
                // Qualified because, inside apply, a bare adapter would name the RecyclerView's
                // own property.
                adapter = this@WifiOverviewFragment.adapter
            }
            // A no-op unless isActive. When active, noScanResultsAvailable is already assigned
            // here, so the empty view is updated as well.
            refreshAdapter()
            // Must be created before updateWifiInfo below, which binds into it.
            valueWriter = ConnectionInfoViewHolder(findViewById(R.id.wifi_info_connected_info), ServiceLocator.getInstance().accessTechnologyItem)
            valueWriter.bindViews()
            // The link data takes over what it collected since the last read, before it is bound.
            WifiConnector.provider.getInstance(requireContext()).getCurrentWifiInformation().networkInfoSource.onWifiEnabled()
            wifiSignalStrengthView = findViewById(R.id.signal_strength_indicator)
            wifiInfoSsid = findViewById(R.id.wifi_info_ssid)
            // Depends on valueWriter, wifiSignalStrengthView and wifiInfoSsid, so it has to stay
            // after their lookups.
            updateWifiInfo()
        }
        // Needs contentView and permissionView, which the apply block has just assigned.
        updateContentVisibility()
    }

    /**
     * Sets isActive before permission is granted, so the following refresh actually reloads the
     * list.
     */
    override fun requestLocationIfNeeded() {
        super.requestLocationIfNeeded()
        updateContentVisibility()
        isActive = true
        refreshAdapter()
    }

    /**
     * Recomputes which view is shown, so the prompt text and button label match the denied state.
     */
    override fun onLocationPermissionPermanentlyDenied() {
        super.onLocationPermissionPermanentlyDenied()
        updateContentVisibility()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException if the host lacks the callbacks, which makes the cast below
        // succeed.
        check(context is MainActivityCallbacks) { "Hosting activity must implement MainActivityCallbacks interface" }
        mainCallbacks = context as MainActivityCallbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the menu provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            WifiOverviewMenuProvider(this),
            viewLifecycleOwner
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the null-tolerant paths such as refreshAdapter skip their work.
        adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        mainCallbacks = null
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        updateContentVisibility()
        updateWifiInfo()
        // Also catches a discovery that ended while another tab was showing.
        onDeviceDiscoveryDone(DeviceDiscoveryDoneEvent())
        // Pairs with the removals in onPause, keeping both kinds of listener active only while
        // resumed.
        DirectNotifier.getInstance().addListener(WifiAccessData::class.java, wifiAccessDataChangeListener)
        // EventBus throws when the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        DirectNotifier.getInstance().removeListener(WifiAccessData::class.java, wifiAccessDataChangeListener)
        EventBus.getDefault().unregister(this)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Read back in onCreate to restore the RSSI history and the graph toggle.
        bundle.putSerializable(BUNDLE_LIST_RSSI, adapter!!.rssiMap)
        bundle.putSerializable(BUNDLE_IS_GRAPH_VISIBLE, adapter!!.isGraphVisible)
    }

    /**
     * Flips the adapter's flag instead of using isChecked, so every change toggles the graph
     * whatever the button's state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter!!.isGraphVisible = !adapter!!.isGraphVisible
        adapter!!.updateGraph()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // position indexes the adapter's scanResults.
        EventBus.getDefault().post(ScanResultHolder(adapter!!.scanResults!![position]))
    }

    /** Applies a filter or sort item of [WifiOverviewMenuProvider]; false for any other id. */
    fun onMenuItemId(resId: Int): Boolean {
        // Filter ids go through applyFilterResId, which invalidates the menu itself; setSortOrder
        // does not, so sort ids invalidate it here.
        when (resId) {
            R.id.action_filter_all, R.id.action_filter_2ghz, R.id.action_filter_5ghz, R.id.action_filter_6ghz, R.id.action_filter_known -> applyFilterResId(resId)
            R.id.action_sort_level_up, R.id.action_sort_level_down, R.id.action_sort_ssid, R.id.action_average -> {
                applySortResId(resId)
                activity?.invalidateOptionsMenu()
            }
            else -> return false
        }
        return true
    }

    /**
     * Used by the menu provider to mark the active items; an unknown name yields the all-filter
     * id.
     */
    fun currentFilterResId(): Int = filterNameToResId(filterName)

    fun currentSortResId(): Int = sortNameToResId(sortName)

    /**
     * Updates the name, the preference and the adapter, but not the options menu; onMenuItemId
     * refreshes the menu after calling this.
     */
    fun setSortOrder(sortOrder: SortType) {
        sortName = sortOrder.name
        PreferenceUtils.savePreference(sortOrder.name, SORT_KEY)
        adapter!!.sortType = sortOrder
        adapter!!.notifyDataChanged()
    }

    /**
     * Resets only the header views; onAuthenticationError also clears valueWriter's views.
     */
    private fun clearWifiInfo() {
        wifiInfoSsid.text = ""
        wifiSignalStrengthView.setLevel(-200)
        wifiSignalStrengthView.setIsFritzBox(false)
    }

    /**
     * Shows the content only when fine location permission and the location provider are both
     * available, and tells mainCallbacks on every call, not only on a change.
     */
    private fun updateContentVisibility() {
        if (hasFineLocationPermission() && isLocationProviderEnabled()) {
            contentView!!.visibility = View.VISIBLE
            mainCallbacks!!.onContentVisible()
            permissionView!!.visibility = View.GONE
        } else if (!hasFineLocationPermission() || !isLocationProviderEnabled()) {
            // Missing permission comes first: with both permission and provider missing, the
            // button asks to grant permission.
            permissionText.text = when {
                !hasFineLocationPermission() -> {
                    permissionButton.setText(R.string.grant_permission_label)
                    Html.fromHtml(getString(R.string.location_permission_rationale), Html.FROM_HTML_MODE_LEGACY)
                }

                else -> {
                    permissionButton.setText(R.string.enable_location_label)
                    Html.fromHtml(getString(R.string.location_service_not_connected_rationale), Html.FROM_HTML_MODE_LEGACY)
                }
            }

            contentView!!.visibility = View.GONE
            permissionView!!.visibility = View.VISIBLE
            mainCallbacks!!.onContentHidden()
        }
    }

    /**
     * filterList and typeList are parallel arrays, so their orders must match. For example,
     * R.id.action_filter_5ghz is at index 2 and yields FILTER_5GHZ. An id found in neither changes
     * nothing.
     */
    private fun applyFilterResId(resId: Int) {
        val filterList = arrayOf(R.id.action_filter_all, R.id.action_filter_2ghz, R.id.action_filter_5ghz, R.id.action_filter_6ghz, R.id.action_filter_known)
        val typeList = arrayOf(FilterType.FILTER_ALL, FilterType.FILTER_2GHZ, FilterType.FILTER_5GHZ, FilterType.FILTER_6GHZ, FilterType.FILTER_KNOWN)
        for ((index, value) in filterList.withIndex()) {
            if (value == resId) {
                val filterType = typeList[index]
                isFilterActive = filterType != FilterType.FILTER_ALL
                currentFilter = filterType
                filterName = filterType.name
                PreferenceUtils.savePreference(filterType.name, FILTER_KEY)
                adapter!!.filterType = filterType
                adapter!!.notifyDataChanged()
                updateNoScanResultsView(filterType)
                activity?.invalidateOptionsMenu()
                return
            }
        }
    }

    /**
     * Ids other than the four sort items are ignored.
     */
    private fun applySortResId(resId: Int) {
        when (resId) {
            R.id.action_sort_level_up   -> setSortOrder(SortType.SORT_LEVEL_UP)
            R.id.action_sort_level_down -> setSortOrder(SortType.SORT_LEVEL_DOWN)
            R.id.action_sort_ssid       -> setSortOrder(SortType.SORT_SSID)
            R.id.action_average         -> setSortOrder(SortType.SORT_AVERAGE)
        }
    }

    private fun updateNoScanResultsView(filterType: FilterType?) {
        // the filter can be applied in onCreate, before the views exist
        if (::noScanResultsAvailable.isInitialized) {
            // FILTER_KNOWN and null use the same inactive-filter text as FILTER_ALL.
            when (filterType) {
                FilterType.FILTER_2GHZ ->       noScanResultsAvailable.setText(R.string.no_scan_results_filter_active_24Ghz)
                FilterType.FILTER_5GHZ ->       noScanResultsAvailable.setText(R.string.no_scan_results_filter_active_5Ghz)
                FilterType.FILTER_6GHZ ->       noScanResultsAvailable.setText(R.string.no_scan_results_filter_active_6Ghz)
                FilterType.FILTER_ALL,
                FilterType.FILTER_KNOWN,
                null ->                         noScanResultsAvailable.setText(R.string.no_scan_results_filter_inactive)
            }

            // The text is chosen first; the view becomes visible, with a debug log, only when the
            // adapter reports no items.
            val noItemsToDisplay = adapter!!.itemCount() <= 0
            if (noItemsToDisplay){
                FileLog.Log2.debugWithTag("WifiOverview", "No items in adapter, displaying 'No ScanResults available' info view.")
            }
            noScanResultsAvailable.visibility = if (noItemsToDisplay) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reloads the items, then the empty view, then the content or permission views, in that order.
     */
    private fun refreshAdapter() {
        adapter?.takeIf { isActive }?.also {
            it.notifyDataChanged()
            updateNoScanResultsView(currentFilter)
            updateContentVisibility()
        }
    }


    private fun updateWifiInfo() {
        wifiInfo = WifiConnector.provider.getInstance(requireContext()).getCurrentWifiInformation()
        // Bound even when the state is disconnected; only the header views are cleared in that
        // case.
        valueWriter.bind(wifiInfo)
        // Header fields are filled only for a connected state; a null or disconnected state clears
        // them.
        wifiInfo?.takeIf { it.isConnected }?.let {
            wifiInfoSsid.text = it.ssid
            wifiSignalStrengthView.setLevel(it.rssi)
            wifiSignalStrengthView.setNetworkSecureState(ScanUtils.getSecurityLevel(it.security))
            wifiSignalStrengthView.setIsFritzBox(OuiRegistry.isKnownOui(it.bssid))
        } ?: run {
            clearWifiInfo()
        }
    }

    /**
     * Runs on the main thread. The other handlers use EventBus's default posting mode and run on
     * the posting thread. onResume also calls this directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceDiscoveryDone(event: DeviceDiscoveryDoneEvent) {
        // Reruns the stored-device query once device discovery has stored what it found.
        adapter?.vendorDevices = DeviceRepository.devices().filter { it.isAvmProduct }
        refreshAdapter()
    }

    @Subscribe
    fun onAuthenticationError(event: WifiSupplicantEvent) {
        // Clears both the detail rows and the header before showing the rejected-access text, so
        // no stale SSID remains.
        valueWriter.clearViews()
        clearWifiInfo()
        wifiInfoSsid.setText(R.string.wifi_info_connected_fritzbox_access_rejected)
    }

    @Subscribe
    fun onWifiStateChangedToObtainingIp(event: WifiObtainingIpEvent) {
        // Only the SSID text changes; the level and connection details keep their previous values.
        wifiInfoSsid.setText(R.string.wifi_info_connected_searching_fritzbox)
    }

    /**
     * Disconnect and connect are handled the same way: re-read the connection, then refresh the
     * list if active.
     */
    @Subscribe
    fun onWifiStateChangedToDisconnected(event: WifiDisconnectedEvent) {
        updateWifiInfo()
        refreshAdapter()
    }

    @Subscribe
    fun onWifiStateChangedToConnected(event: WifiConnectedEvent) {
        updateWifiInfo()
        refreshAdapter()
    }

    @Subscribe
    fun onScanResultAvailable(event: ScanResultAvailableEvent) {
        // Refreshes the list first and the header second, the reverse order of the connection
        // handlers.
        refreshAdapter()
        updateWifiInfo()
    }

    @Subscribe
    fun onNewWifiInfo(event: NewWifiInfoEvent?) {
        // A null event still refreshes the displayed state.
        updateWifiInfo()
    }

    @Subscribe
    fun onUpdateAdapter(event: UpdateAdapterEvent) {
        refreshAdapter()
    }

    /**
     * refreshAdapter also reruns updateContentVisibility, so the prompt gives way to the content
     * once the location provider is enabled.
     */
    @Subscribe
    fun onLocationModeChanged(event: LocationModeChangedEvent) {
        isActive = true
        refreshAdapter()
    }

    companion object {

        // private members and tags
        private const val SORT_KEY = "wifi_overview_sort_string"
        /**
         * Shared-preference keys read in onCreate and written through
         * PreferenceUtils.savePreference.
         */
        private const val FILTER_KEY = "wifi_overview_filter_string"

        /**
         * Bundle keys written in onSaveInstanceState and read in onCreate.
         */
        private const val BUNDLE_LIST_RSSI = "bundle_list_rssi"
        private const val BUNDLE_IS_GRAPH_VISIBLE = "bundle_is_graph_visible"

        /**
         * Reverse of applyFilterResId's lookup, by name; any other name, null included, gives the
         * all-filter id.
         */
        private fun filterNameToResId(filterName: String?): Int {
            return when (filterName) {
                "FILTER_2GHZ"  -> R.id.action_filter_2ghz
                "FILTER_5GHZ"  -> R.id.action_filter_5ghz
                "FILTER_6GHZ"  -> R.id.action_filter_6ghz
                "FILTER_KNOWN" -> R.id.action_filter_known
                else -> R.id.action_filter_all
            }
        }

        /**
         * The explicit SORT_LEVEL_UP branch and the default give the same id.
         */
        private fun sortNameToResId(sortName: String?): Int {
            return when (sortName) {
                "SORT_SSID"       -> R.id.action_sort_ssid
                "SORT_AVERAGE"    -> R.id.action_average
                "SORT_LEVEL_DOWN" -> R.id.action_sort_level_down
                "SORT_LEVEL_UP"   -> R.id.action_sort_level_up
                else -> R.id.action_sort_level_up
            }
        }
    }
}
