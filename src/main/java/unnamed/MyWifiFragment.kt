/*
 * Shows the current Wi-Fi connection as a two-column list: a header row, a chart row, then device
 * entries. initLayout builds one DeviceListAdapter per view from stored gateway data. After that,
 * the list is kept current by single-use DeviceListCallback objects fed from database queries, by
 * EventBus Wi-Fi events received while resumed, and by a delayed device discovery. Box info from
 * JasonBoxInfoDownloader is tried up to four times and decides whether devices are queried by
 * gateway serial or by the current BSSID. A DNS latency loop for the gateway can start only while
 * the fragment is resumed and is cancelled in onPause.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkDevice_Table
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice_Table
import de.zalriza.android.wlanapp.utils.DeviceNetworkInfo
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiState
import de.zalriza.android.wlanapp.utils.WifiUtils
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Locale

class MyWifiFragment : LocationPermissionFragment(), JasonBoxInfoDownloader.Callback {
    /**
     * Single-use bridge from a query result to the adapter: set adapter, then call deliver once.
     * deliver drops the adapter afterwards, so a second deliver on the same instance updates
     * nothing. The base updateDevices casts the list to NetworkSubDevice, which matches the type
     * argument of NetworkSubDeviceCallback.
     */
    abstract class DeviceListCallback<M : Any> {
        var adapter: DeviceListAdapter? = null

        /**
         * The update runs only when an adapter was set, but clear() runs either way, so the
         * callback never keeps a reference to the adapter after delivering.
         */
        fun deliver(devices: List<M>) {
            val current = adapter
            if (current != null) {
                updateDevices(devices)
            }
            clear()
        }

        @Suppress("UNCHECKED_CAST")
        open fun updateDevices(devices: List<M>) {
            adapter?.let {
                it.subDevices = devices as List<NetworkSubDevice>
                it.notifyDataChanged()
            }
        }

        open fun clear() {
            adapter = null
        }
    }

    /**
     * Requires both adapter and wifiStateHolder to be set before deliver, because updateDevices
     * dereferences both with !!.
     */
    internal class NetworkDeviceCallback : DeviceListCallback<NetworkDevice>() {
        var wifiStateHolder: WifiConnector? = null

        override fun updateDevices(devices: List<NetworkDevice>) {
            val listAdapter = adapter!!
            // The result is copied into a new ArrayList, so the adapter gets a list separate from
            // the query's own list.
            val deviceList: List<NetworkDevice> = ArrayList(devices)
            val scanResults = wifiStateHolder!!.scanResults
            listAdapter.updateNetworks(deviceList, scanResults)
            listAdapter.notifyDataChanged()
        }

        /**
         * Drops the connector as well as the adapter, so a delivered callback holds neither.
         */
        override fun clear() {
            wifiStateHolder = null
            adapter = null
        }
    }

    internal class NetworkSubDeviceCallback : DeviceListCallback<NetworkSubDevice>()

    /**
     * Set in onCreate and cleared in onDestroy. Many members dereference it with !!, so they may
     * only run between those two calls.
     */
    private var wifiStateHolder: WifiConnector? = null
    private var jasonBoxDownloader: JasonBoxInfoDownloader? = null
    private lateinit var recyclerView: RecyclerView

    private var adapter: DeviceListAdapter? = null

    private var jasonBoxInfo: JasonBoxInfo? = null
    /**
     * Counts consecutive failed box-info downloads. It is reset on a successful download, on
     * resume, and whenever refreshCurrentDevice sees no connection. At four failures, retries
     * stop.
     */
    private var jasonBoxFailureCount = 0

    private lateinit var wifiInformation: WifiState

    private var headerViewModel: DeviceListItemModel? = null

    // DNS latency measurement for the gateway
    private var dnsLatencyMeasurer: DnsLatencyMeasurer? = null
    private var dnsLatencyJob: Job? = null

    /**
     * Main-thread handler used to post discovery results and download retries. Its queue is not
     * cleared by onPause.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null while a delayed lookup is scheduled or has already run. It blocks further
     * scheduling until onPause clears it.
     */
    private var pendingHandler: Handler? = null
    private var refreshIntervalMillis = 30001L

    override fun getActionBarTitle(): Int = R.string.my_wifi_header

    override fun getFragmentLayoutResId(): Int = R.layout.fragment_my_wifi

    /**
     * After the base class asks for location, the adapter's permission and provider flags are
     * brought back in sync.
     */
    override fun requestLocationIfNeeded() {
        super.requestLocationIfNeeded()
        updateLocationState()
    }

    override fun onLocationPermissionPermanentlyDenied() {
        super.onLocationPermissionPermanentlyDenied()
        // Needs the adapter, so this must not be reached before initLayout has run.
        adapter!!.isLocationDenied = true
    }

    /**
     * Copies the current permission and provider state into the adapter. It dereferences the
     * adapter with !!, so initLayout must already have created it.
     */
    fun updateLocationState() {
        val fine = hasFineLocationPermission()
        val provider = isLocationProviderEnabled()

        adapter!!.hasPermission = fine
        adapter!!.isProviderEnabled = provider

        // Once fine location is granted, the stored never-ask-again flag is reset to false.
        // onResume reads that flag, so a later resume does not show the location as denied.
        if (fine) {
            PreferenceHelper.PreferenceUtils.savePreference(false, "access_location_permission_never_ask_again_state")
            adapter!!.isLocationDenied = false
        }
    }

    override fun initLayout(rootLayout: View, savedInstanceState: Bundle?) {
        rootLayout.id = R.id.my_wifi_fragment_container

        wifiInformation = WifiConnector.getInstance(rootLayout.context).currentWifiInformation
        // The BSSID is uppercased with Locale.ROOT before the lookup. If no gateway is found, both
        // device lists below stay empty.
        val gateway = DeviceRepository.findGatewayOf(wifiInformation.bssid?.uppercase(Locale.ROOT))

        var repeaters: List<NetworkDevice> = ArrayList()
        var environment: List<NetworkDevice> = ArrayList()
        if (gateway != null) {
            repeaters = DeviceRepository.getDevicesOf(gateway.gatewayMacA)
            environment = DeviceRepository.devicesOutsideGateway(gateway.gatewayMacA)
        }

        // create list view
        val layoutManager = GridLayoutManager(requireContext(), 2)

        recyclerView = rootLayout.findViewById(R.id.my_wifi_recycler_view)
        recyclerView.setLayoutManager(layoutManager)

        // The number passed to applyInsets is kept exactly as written.
        AccessibilityHelper.applyInsets(23, recyclerView)

        val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
        // Turning off change animations means notifyItemChanged, as in onNewWifiInfo, redraws a
        // row in place without a cross-fade.
        itemAnimator.supportsChangeAnimations = false

        // The header model is restored from the key written in onSaveInstanceState. A restored
        // model is updated with the current Wi-Fi state; otherwise a new one is built from that
        // state.
        if (savedInstanceState != null) {
            headerViewModel = BundleCompat.getParcelable(savedInstanceState, "headerViewModel", DeviceListItemModel::class.java)
        }
        if (headerViewModel == null) {
            headerViewModel = DeviceListItemModel(wifiInformation)
        } else {
            headerViewModel!!.update(wifiInformation)
        }

        // Depends on onCreate having set wifiStateHolder. The latency LiveData is null when there
        // is no measurer.
        adapter = DeviceListAdapter(
            this,
            headerViewModel!!,
            repeaters,
            wifiStateHolder!!.scanResults,
            environment,
            viewLifecycleOwner,
            dnsLatencyMeasurer?.resultFlow?.asLiveData(),
            rootLayout.context
        )
        recyclerView.setAdapter(adapter)

        // With two spans, positions 0 and 1 take the full width. Every later position takes one
        // span, so for example positions 2 and 3 share a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // the first two rows span the full width
                return if (position == 0 || position == 1) layoutManager.spanCount else 1
            }
        }
        // Chart state is restored only after the adapter exists, because ChartViewModel is given
        // that adapter.
        if (savedInstanceState != null) {
            val listAdapter = adapter!!
            val chartState = BundleCompat.getParcelable(savedInstanceState, "rssiChartData", Parcelable::class.java)
            if (chartState != null) {
                DeviceListAdapter.update(ChartViewModel(listAdapter, chartState))
            }
        }

        // The header takes the gateway flag from the first repeater marked as gateway. If no
        // repeater is marked, the flag keeps its current value.
        for (device in repeaters) {
            if (device.isGateway) {
                headerViewModel!!.isGatewayWithAtLeastIQ17P2 = device.isGatewayWithAtLeastIQ17P2
                break
            }
        }

        // Both calls need the adapter created above, so they must stay after it.
        updateLocationState()
        refreshCurrentDevice()
    }

    private fun handleDnsLatencyMeasurement() {
        if (wifiInformation.gateway == "0.0.0.0") {
            dnsLatencyJob?.cancel()
            return
        }

        val lifecycleScope = viewLifecycleOwner.lifecycleScope

        lifecycleScope.launch(Dispatchers.IO) {
            val measurer = dnsLatencyMeasurer
            val currentDevice = WifiConnector.getInstance(requireContext()).currentWifiInformation.currentDevice
            val gateway = if (currentDevice != null) DeviceRepository.getNetworkDevice(currentDevice.networkDeviceMacA)?.let { DeviceRepository.getNetworkDevice(it.gatewayMacA) } else null

            if (gateway != null && gateway.isAvmProduct) {
                // Locking on the fragment means that when onResume and onNewWifiInfo both get
                // here, only one of them can start a loop. A loop starts only if none is active
                // and the fragment is still resumed.
                synchronized(this@MyWifiFragment) {
                    if (dnsLatencyJob?.isActive != true && isResumed) {
                        // This launch uses the outer coroutine's scope, so the loop is a child of
                        // a job in the view lifecycle scope and ends when the view is destroyed,
                        // even without the explicit cancel.
                        dnsLatencyJob = launch(Dispatchers.IO) {
                            measurer?.runMeasurementLoop(gateway)
                        }
                    }
                }
            } else {
                // A missing gateway, or one failing the product check, stops any loop that is
                // already running.
                dnsLatencyJob?.cancel()
            }
        }
    }

    fun scheduleDelayedRefresh() {
        if (pendingHandler != null) {
            return
        }
        // The Runnable reads wifiInformation.bssid when it runs, not when it is scheduled, so it
        // uses the BSSID current 100 ms later.
        val lookup = Runnable { startDeviceLookup(wifiInformation.bssid) }
        val h = Handler(Looper.getMainLooper())
        h.postDelayed({ lookup.run() }, 100L)
        pendingHandler = h
    }

    /**
     * With box info and a connection, network devices are queried by the gateway MAC from the box
     * info. Otherwise sub-devices are queried by the current BSSID. Both paths also load the
     * stored sub-devices.
     */
    fun loadNetworkDevice() {
        val jasonBoxInfo = jasonBoxInfo
        if (jasonBoxInfo != null && jasonBoxInfo.formatSerial().isNotEmpty()) {
            if (wifiInformation.isConnected) {
                // The serial is uppercased with Locale.US before it is compared with the stored
                // gateway MAC column.
                val s = this.jasonBoxInfo!!.formatSerial().uppercase(Locale.US)
                // A fresh callback is built for each call because deliver leaves the previous one
                // without an adapter. If box info exists but there is no connection, this block is
                // skipped and the BSSID path below runs.
                val loadGateway = NetworkDeviceCallback()
                loadGateway.adapter = adapter!!
                loadGateway.wifiStateHolder = wifiStateHolder!!
                val query = SelectQuery(QueryBuilder(ConditionGroup2(), NetworkDevice::class.java), NetworkDevice_Table.gateway_maca.eq(s))
                loadGateway.deliver(query.queryList())
                NetworkSubDeviceCallback().also { it.adapter = adapter!! }.deliver(DeviceRepository.subDevices())
                return
            }
        }

        // get network info
        val connector = wifiStateHolder
        var bssid = if (connector == null) "" else WifiState.WifiStateUtils.getBssid(connector.connectionInfo)

        // An empty BSSID, including the case with no connector, or an invalid one skips both
        // queries.
        if (bssid.isEmpty()) {
            return
        }

        if (!WifiState.WifiStateUtils.isValidBssid(bssid)) {
            return
        }

        val loadRepeaters = NetworkDeviceCallback()
        loadRepeaters.adapter = adapter!!
        loadRepeaters.wifiStateHolder = wifiStateHolder!!
        val query = SelectQuery(QueryBuilder(ConditionGroup2(), NetworkSubDevice::class.java), NetworkSubDevice_Table.maca.eq(bssid.uppercase(Locale.ROOT)))
        // The Wi-Fi's sub-device records name the network devices that serve it.
        loadRepeaters.deliver(query.queryList().mapNotNull { DeviceRepository.getNetworkDevice(it.networkDeviceMacA) })
        NetworkSubDeviceCallback().also { it.adapter = adapter!! }.deliver(DeviceRepository.subDevices())
    }

    /**
     * Does nothing once the fragment is detached. The second callback also does nothing after
     * onDestroy has nulled the adapter.
     */
    fun startDeviceLookup(bssid: String) {
        if (this.isDetached) return
        // The discovery calls back from a worker thread; the list is changed on the main thread,
        // and not once the fragment is destroyed.
        DeviceDiscovery2.discoverDevices(
            bssid,
            WifiConnector.getInstance(requireContext()),
            { mainHandler.post { refreshCurrentDevice() } },
            { mainHandler.post { if (adapter != null) loadNetworkDevice() } }
        )
    }

    fun refreshCurrentDevice() {
        // Returns early while the fragment is not attached to a context.
        val ctx = getContext() ?: return
        wifiInformation = WifiConnector.getInstance(ctx).currentWifiInformation
        // When the device is disconnected, the failure count is reset, so the next connection gets
        // all four download attempts again.
        if (!wifiInformation.isConnected) {
            adapter?.refresh()
            jasonBoxFailureCount = 0
        }
        val view = headerViewModel
        if (view != null) {
            view.update(wifiInformation)
            val listAdapter = adapter
            if (listAdapter != null) {
                // Pushes the header's connected and loading state to the adapter. onNewWifiInfo,
                // onWifiStateChangedToObtainingIp and onResume repeat this same step.
                DeviceListAdapter.update(
                    DeviceListAdapter.Update(listAdapter, view.wifiState != null && view.wifiState!!.isConnected, view.isLoading)
                )
            }
        }
    }

    override fun onJasonBoxInfoReceived(info: JasonBoxInfo?) {
        // This counts as a change only when old and new info are both non-null and their serials
        // (the box MAC) differ. A first receipt, or one after null, does not refresh the adapter.
        val changed = info != null && jasonBoxInfo != null && info.formatSerial() != jasonBoxInfo!!.formatSerial()
        jasonBoxInfo = info

        // On success, the header shows the info and fields 52 and 39 are notified. The adapter is
        // refreshed only on a serial change, and a delayed discovery is scheduled.
        if (info != null) {
            FileLog.debugWithTag(TAG, "JasonBoxInfoDownload finished $info")
            jasonBoxFailureCount = 0
            val view = headerViewModel
            view!!.jasonBoxInfo = jasonBoxInfo
            view.notifyChanged(52)
            view.notifyChanged(39)
            if (changed) {
                adapter!!.refresh()
            }
            scheduleDelayedRefresh()
            return
        }

        // failed download
        jasonBoxFailureCount++
        if (jasonBoxFailureCount >= 4) {
            val view = headerViewModel
            view!!.jasonBoxInfo = null
            view.notifyChanged(52)
            view.notifyChanged(39)
            FileLog.debugWithTag(TAG, "JasonBoxInfoDownload failed too often (4 times). Aborting.")
            scheduleDelayedRefresh()
            return
        }

        // retry
        FileLog.debugWithTag(TAG, "JasonBoxInfoDownload finished without result. Times failed: $jasonBoxFailureCount")
        // The downloader is read when the retry runs. After onDestroy has nulled it, the posted
        // retry does nothing.
        mainHandler.postDelayed({ jasonBoxDownloader?.downloadJasonBoxInfo() }, 500L)
    }

    @Subscribe
    fun onNewWifiInfo(e: NewWifiInfoEvent) {
        // Uses the state carried by the event rather than reading the connector again as
        // refreshCurrentDevice does.
        wifiInformation = e.wifiState
        val view = headerViewModel
        if (view != null) {
            view.update(wifiInformation)
            val listAdapter = adapter
            if (listAdapter != null) {
                DeviceListAdapter.update(
                    DeviceListAdapter.Update(listAdapter, view.wifiState != null && view.wifiState!!.isConnected, view.isLoading)
                )
            }
        }
        // Needs the adapter, so this event must not arrive after onDestroy. onPause unregisters
        // the fragment before that point.
        val listAdapter = adapter!!
        val context = requireContext()
        // removeAt(0) requires a non-empty device list and throws on an empty one. Row 0 is
        // replaced with a fresh local-device entry while the adapter is locked; its list row is
        // FIRST_DEVICE_ROW, after the header and the chart.
        synchronized(listAdapter) {
            val localDevice = DeviceNetworkInfo(context)
            listAdapter.devices.removeAt(0)
            listAdapter.devices.add(0, NetworkDevice(localDevice))
            listAdapter.notifyItemChanged(DeviceListAdapter.FIRST_DEVICE_ROW)
        }
        handleDnsLatencyMeasurement()
    }

    @Subscribe
    fun onWifiStateChangedToObtainingIp(e: WifiObtainingIpEvent) {
        val view = headerViewModel
        if (view != null) {
            // Marks the header as loading while an IP address is obtained. Field 73 is notified,
            // and the loading flag then reaches the adapter below.
            view.isLoading = true
            view.notifyChanged(73)
            val listAdapter = adapter
            if (listAdapter != null) {
                DeviceListAdapter.update(
                    DeviceListAdapter.Update(listAdapter, view.wifiState != null && view.wifiState!!.isConnected, view.isLoading)
                )
            }
        }
    }

    @Subscribe
    fun onWifiStateChangedToDisconnected(e: WifiDisconnectedEvent) {
        refreshCurrentDevice()
        // Clearing the box info sends loadNetworkDevice down the BSSID path. It also means the
        // next info received is not treated as a serial change.
        jasonBoxInfo = null
        adapter!!.refresh()
    }

    @Subscribe
    fun onWifiStateChangedToConnected(e: WifiConnectedEvent) {
        refreshCurrentDevice()
        // The download result comes back through onJasonBoxInfoReceived.
        jasonBoxDownloader!!.downloadJasonBoxInfo()
        adapter!!.refresh()
    }

    @Subscribe
    fun onNetworkSubDeviceFound(e: NetworkSubDeviceFoundEvent) {
        refreshCurrentDevice()
    }

    @Subscribe
    fun onLocationModeChanged(e: LocationModeChangedEvent?) {
        updateLocationState()
    }

    @Subscribe
    fun onScanResultProcessed(e: ScanResultAvailableEvent?) {
        // Reloads both device lists, so the adapter gets the newly processed scan results.
        this.loadNetworkDevice()
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws when an object registers twice, so the registration is checked first. It
        // is paired with the unregister in onPause.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        val connector = wifiStateHolder!!
        // The current connection info is updated with the latest scan results before the header
        // and device lists read it.
        connector.currentWifiInformation.update(connector.scanResults)
        refreshCurrentDevice()

        loadNetworkDevice()
        val view = headerViewModel
        if (view != null) {
            view.update(wifiInformation)
            val listAdapter = adapter
            if (listAdapter != null) {
                DeviceListAdapter.update(
                    DeviceListAdapter.Update(listAdapter, view.wifiState != null && view.wifiState!!.isConnected, view.isLoading)
                )
            }
        }

        jasonBoxFailureCount = 0
        // If the BSSID has not changed, the cached info is replayed through the callback. A cached
        // null counts as the first failure and triggers a retry 500 ms later.
        if (jasonBoxDownloader!!.isBssidChanged()) {
            jasonBoxDownloader!!.downloadJasonBoxInfo()
        } else {
            onJasonBoxInfoReceived(jasonBoxDownloader!!.jasonBoxInfo)
        }

        // The stored never-ask-again flag defaults to false when no preferences exist.
        // updateLocationState right after can reset it if fine location is now granted.
        var locationPermissionPermanentlyDenied =
            PreferenceHelper.preferences?.getBoolean("access_location_permission_never_ask_again_state", false)
                ?: false

        adapter!!.isLocationDenied = locationPermissionPermanentlyDenied
        updateLocationState()

        // Schedules a device discovery 100 ms after resume. It is skipped if an earlier one was
        // scheduled and onPause has not run since.
        scheduleDelayedRefresh()

        handleDnsLatencyMeasurement()
    }

    override fun onPause() {
        super.onPause()
        // Stopping event delivery and the latency loop here means the handlers above only run
        // while the fragment is resumed.
        EventBus.getDefault().unregister(this)
        dnsLatencyJob?.cancel()
        val h = pendingHandler
        // Removes a pending lookup and clears the guard, so the next onResume can schedule a new
        // one.
        if (h != null) {
            pendingHandler = null
            h.removeCallbacksAndMessages(null)
        }
    }

    @Subscribe
    fun onSaveImagesForSharing(ssImages: SaveImagesForSharingEvent?) {
        val chartHolder = adapter!!.chartViewHolder
        // Skips sharing when the chart row is not bound or has no size yet, because drawToBitmap
        // needs a laid-out view with a nonzero size.
        val chartView = chartHolder?.chartView ?: return
        if (chartView.width == 0 || chartView.height == 0) return
        val uri = WifiUtils.getSharedFileUri(requireContext(), chartView.drawToBitmap(), "rssi_chart.png", BitmapWriter())
        ShareImageHelper.addUri(uri)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys written here must match the ones initLayout reads when restoring.
        outState.putParcelable("headerViewModel", headerViewModel)
        val chartHolder = if (adapter != null) adapter!!.chartViewHolder else null
        outState.putParcelable("rssiChartData", if (chartHolder != null) chartHolder.chartView.savedState else null)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext().applicationContext
        val connector = WifiConnector.getInstance(context)
        wifiStateHolder = connector
        // The downloader reports results to this fragment through the Callback interface;
        // onDestroy removes that link.
        jasonBoxDownloader = JasonBoxInfoDownloader(
            connector,
            this
        )

        // shared measurer instance, created on first use
        var measurer = DnsLatencyMeasurer.instance
        if (measurer == null) {
            synchronized(DnsLatencyMeasurer) {
                measurer = DnsLatencyMeasurer.instance
                if (measurer == null) {
                    measurer = DnsLatencyMeasurer()
                    DnsLatencyMeasurer.instance = measurer
                }
            }
        }
        dnsLatencyMeasurer = measurer
    }

    override fun onDestroy() {
        // Cancels the shared discovery scope and clears it first, so no discovery callback can
        // reach the fragment afterwards.
        val scope = DeviceDiscovery2.scope
        if (scope != null) {
            DeviceDiscovery2.scope = null
            scope.cancel()
        }

        // The callback link is removed before the downloader reference is dropped, so a download
        // that finishes late does not call back into this fragment.
        jasonBoxDownloader!!.callback = null
        jasonBoxDownloader = null

        wifiStateHolder = null

        // Requires initLayout to have created the adapter. Its device list is emptied and the
        // header change callback removed before both references are dropped.
        val listAdapter = adapter!!
        listAdapter.devices.clear()
        listAdapter.headerViewModel.removeChangeCallback(listAdapter.headerChangeCallback)
        adapter = null
        headerViewModel = null

        dnsLatencyJob?.cancel()
        dnsLatencyJob = null
        dnsLatencyMeasurer = null

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the view. The adapter itself stays alive until onDestroy, and
        // the next initLayout creates a new one.
        recyclerView.setAdapter(null)
    }

    companion object {
        private const val TAG = "MyWifiFragment"
    }
}
