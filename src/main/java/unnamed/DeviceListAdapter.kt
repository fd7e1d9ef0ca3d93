package unnamed

import android.content.Context
import android.net.wifi.ScanResult
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.NetworkSubDevice
import de.zalriza.android.wlanapp.utils.DeviceNetworkInfo
import de.zalriza.android.wlanapp.views.chart.ChartView
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView

/**
 * The My Wi-Fi tab's list: row 0 the header (list_item_my_wifi_header: SSID, signal, security,
 * channel and band, Wi-Fi standard, the gateway's model and firmware from its box info, the DNS
 * latency, state and location hints), row 1 the RSSI chart, then the
 * devices: devices[0] is this phone (list_item_client_device), the others the gateway, its
 * repeaters and other networks' devices (network_device_layout), and then the Wi-Fi sub-devices,
 * one line per band (network_device_band_layout).
 */
class DeviceListAdapter(
    private val fragment: MyWifiFragment,
    val headerViewModel: DeviceListItemModel,
    repeaters: List<NetworkDevice>,
    scanResults: List<*>?,
    environment: List<NetworkDevice>,
    lifecycleOwner: LifecycleOwner,
    latency: LiveData<LatencyMeasurement?>?,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val devices: MutableList<NetworkDevice> = ArrayList()
    var subDevices: List<NetworkSubDevice> = ArrayList()
    var scanResults: List<ScanResult> = scanResults?.filterIsInstance<ScanResult>() ?: ArrayList()

    var hasPermission = true
        set(value) { field = value; notifyItemChanged(HEADER_ROW) }
    var isProviderEnabled = true
        set(value) { field = value; notifyItemChanged(HEADER_ROW) }
    var isLocationDenied = false
        set(value) { field = value; notifyItemChanged(HEADER_ROW) }

    var isConnected = false
    var isLoading = false
    var lastLatency: LatencyMeasurement? = null

    var chartViewHolder: ChartViewHolder? = null
    private var pendingChartState: Parcelable? = null

    // A new Wi-Fi state (field 0) also adds one sample to the chart, as the card's binding did.
    val headerChangeCallback: (Int) -> Unit = { notifyItemChanged(HEADER_ROW); if (it == 0) addChartSample() }

    init {
        devices.add(NetworkDevice(DeviceNetworkInfo(context)))
        devices.addAll(repeaters)
        devices.addAll(environment)
        headerViewModel.addChangeCallback(headerChangeCallback)
        latency?.observe(lifecycleOwner) {
            lastLatency = it
            notifyItemChanged(HEADER_ROW)
        }
    }

    /** Keeps this phone's row and replaces the others with [networks]. */
    fun updateNetworks(networks: List<NetworkDevice>, results: List<*>?) {
        synchronized(this) {
            val local = devices.firstOrNull()
            devices.clear()
            if (local != null) devices.add(local)
            devices.addAll(networks)
        }
        scanResults = results?.filterIsInstance<ScanResult>() ?: ArrayList()
    }

    fun notifyDataChanged() = notifyDataSetChanged()

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = FIRST_DEVICE_ROW + devices.size + subDevices.size

    override fun getItemViewType(position: Int): Int = when {
        position == HEADER_ROW -> TYPE_HEADER
        position == CHART_ROW -> TYPE_CHART
        position - FIRST_DEVICE_ROW >= devices.size -> TYPE_BAND
        position == FIRST_DEVICE_ROW -> TYPE_CLIENT
        else -> TYPE_DEVICE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.list_item_my_wifi_header, parent, false))
            TYPE_CHART -> ChartViewHolder(inflater.inflate(R.layout.item_my_wifi_chart, parent, false))
            TYPE_CLIENT -> DeviceViewHolder(inflater.inflate(R.layout.list_item_client_device, parent, false),
                R.id.host_name_view, R.id.ip_address_view)
            TYPE_BAND -> DeviceViewHolder(inflater.inflate(R.layout.network_device_band_layout, parent, false),
                R.id.title_text, R.id.value_text)
            else -> DeviceViewHolder(inflater.inflate(R.layout.network_device_layout, parent, false),
                R.id.my_wifi_device_name, R.id.my_wifi_device_detail)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder)
            is ChartViewHolder -> {
                chartViewHolder = holder
                pendingChartState?.let {
                    holder.chartView.restoreHistory(it)
                    pendingChartState = null
                }
            }
            is DeviceViewHolder -> bindDevice(holder, position - FIRST_DEVICE_ROW)
        }
    }

    /** The plotted RSSI is clamped to -120..-30; the average gets the raw one. */
    private fun addChartSample() {
        val chartView = chartViewHolder?.chartView ?: return
        val rssi = headerViewModel.wifiState?.rssi ?: 0
        chartView.connectionValues.push(headerViewModel.connectionValue)
        chartView.rssiValues.push(rssi.coerceIn(-120, -30))
        chartView.rssiAverage?.setRssi(rssi)
        chartView.recalculate()
        chartView.invalidate()
    }

    private fun bindHeader(holder: HeaderViewHolder) {
        val context = holder.itemView.context
        val state = headerViewModel.wifiState
        val connected = state != null && state.isConnected
        holder.ssid.text = if (connected) state!!.ssid else context.getString(R.string.my_wifi_not_connected)

        // Signal bars and security dot as WifiInfoFragment draws them; the texts straight from the
        // state: "-52 dBm, WPA2", "36 - 5 GHz" (ScanUtils.getChannelLabel), "Wi-Fi 6".
        holder.connectionLayout.visibility = if (connected) View.VISIBLE else View.GONE
        if (connected) {
            holder.signal.level = state!!.rssi
            holder.signal.setNetworkSecureState(ScanUtils.getSecurityLevel(state.security))
            holder.connectionDetails.text = listOf(state.rssiText, state.security).filter { it.isNotEmpty() }.joinToString(", ")
            holder.channel.text = state.frequencyText
            holder.standard.text = state.wifiStandard
            holder.standard.visibility = if (state.wifiStandard.isEmpty()) View.GONE else View.VISIBLE
        }
        // The routers' entries from the gateway outwards, then the provider's server.
        val hops = lastLatency?.let { it.routerLatencies.reversed() + listOfNotNull(it.ispLatency) }.orEmpty()
        holder.latency.text = if (connected && hops.isNotEmpty()) context.getString(R.string.my_wifi_dns_latency,
            hops.joinToString(", ") { "${it.latency} ms (${it.address.hostAddress})" }) else ""
        holder.latency.visibility = if (holder.latency.text.isEmpty()) View.GONE else View.VISIBLE

        val boxInfo = headerViewModel.jasonBoxInfo
        holder.model.text = boxInfo?.name ?: ""
        holder.model.visibility = if (boxInfo != null) View.VISIBLE else View.GONE
        // boxVersion throws when the box info has no version.
        val firmware = boxInfo?.let { runCatching { it.boxVersion.toDisplayString() }.getOrNull() }
        holder.firmware.text = if (firmware != null) context.getString(R.string.my_wifi_firmware, firmware) else ""
        holder.firmware.visibility = if (firmware != null) View.VISIBLE else View.GONE

        val status = when {
            headerViewModel.isLoading -> context.getString(R.string.my_wifi_obtaining_ip)
            connected && boxInfo == null -> context.getString(R.string.my_wifi_no_box_info)
            else -> ""
        }
        holder.status.text = status
        holder.status.visibility = if (status.isEmpty()) View.GONE else View.VISIBLE

        val locationHint = when {
            !hasPermission -> context.getString(
                if (isLocationDenied) R.string.my_wifi_location_denied else R.string.my_wifi_location_needed
            )
            !isProviderEnabled -> context.getString(R.string.my_wifi_location_off)
            else -> ""
        }
        holder.location.text = locationHint
        holder.location.visibility = if (locationHint.isEmpty()) View.GONE else View.VISIBLE
        holder.location.setOnClickListener { fragment.requestLocationIfNeeded() }
    }

    private fun bindDevice(holder: DeviceViewHolder, index: Int) {
        if (index < devices.size) {
            val device = devices[index]
            // This phone's row shows its own Wi-Fi address; ip is the address in a device's UPnP location.
            val phone = device.clientDeviceInfo
            holder.name.text = if (index == 0) holder.itemView.context.getString(R.string.my_wifi_this_device)
            else device.friendlyNameIfAvailable
            holder.detail.text = if (phone != null) phone.ipAddress else device.ip
        } else {
            val subDevice = subDevices[index - devices.size]
            holder.name.text = subDevice.name ?: ""
            holder.detail.text = subDevice.frequencyBandString
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ssid: TextView = view.findViewById(R.id.ssid_text)
        val connectionLayout: View = view.findViewById(R.id.connection_layout)
        val signal: WifiSignalStrengthView = view.findViewById(R.id.signal_view)
        val connectionDetails: TextView = view.findViewById(R.id.connection_details_text)
        val channel: TextView = view.findViewById(R.id.channel_text)
        val standard: TextView = view.findViewById(R.id.wifi_standard_text)
        val latency: TextView = view.findViewById(R.id.dns_latency_text)
        val model: TextView = view.findViewById(R.id.my_wifi_box_model)
        val firmware: TextView = view.findViewById(R.id.my_wifi_box_firmware)
        val status: TextView = view.findViewById(R.id.my_wifi_status)
        val location: TextView = view.findViewById(R.id.my_wifi_location_hint)
    }

    class ChartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chartView: ChartView = view.findViewById(R.id.my_wifi_chart)
    }

    /** A device's row: [name] and [detail] are the two texts that the row's layout names. */
    class DeviceViewHolder(view: View, nameId: Int, detailId: Int) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(nameId)
        val detail: TextView = view.findViewById(detailId)
    }

    /** The header's connection and loading state, applied by [DeviceListAdapter.update]. */
    class Update(val adapter: DeviceListAdapter, val connected: Boolean, val loading: Boolean)

    companion object {
        const val HEADER_ROW = 0
        const val CHART_ROW = 1
        const val FIRST_DEVICE_ROW = 2
        private const val TYPE_HEADER = 0
        private const val TYPE_CHART = 1
        private const val TYPE_DEVICE = 2
        private const val TYPE_CLIENT = 3
        private const val TYPE_BAND = 4

        fun update(update: Update) {
            val adapter = update.adapter
            adapter.isConnected = update.connected
            adapter.isLoading = update.loading
            adapter.notifyItemChanged(HEADER_ROW)
        }

        /** Restores the saved chart now, or when the chart row is next bound. */
        fun update(chart: ChartViewModel) {
            val holder = chart.adapter.chartViewHolder
            if (holder != null) {
                holder.chartView.restoreHistory(chart.chartState)
            } else {
                chart.adapter.pendingChartState = chart.chartState
            }
        }
    }
}
