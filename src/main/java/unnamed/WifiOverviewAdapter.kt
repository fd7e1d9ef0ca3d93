package unnamed

import android.content.Context
import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.models.WifiFrequencyBand
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView

/**
 * The overview's list of scan results: the results of [WifiConnector] filtered by band (or known
 * networks) and sorted by level, SSID or average level. rssiMap keeps the last levels per BSSID for
 * the average sort and survives a configuration change; isGraphVisible shows the average in every row.
 */
class WifiOverviewAdapter(private val context: Context) : RecyclerView.Adapter<WifiOverviewAdapter.RowHolder>() {

    enum class FilterType { FILTER_ALL, FILTER_2GHZ, FILTER_5GHZ, FILTER_6GHZ, FILTER_KNOWN }

    enum class SortType { SORT_LEVEL_UP, SORT_LEVEL_DOWN, SORT_SSID, SORT_AVERAGE }

    var filterType = FilterType.FILTER_ALL
    var sortType = SortType.SORT_LEVEL_UP
    var rssiMap = HashMap<String, ArrayList<Int>>()
    var isGraphVisible = false
    var scanResults: List<ScanResult>? = null
        private set
    var onItemClickListener: AdapterView.OnItemClickListener? = null
    /** The vendor's stored devices: a row whose BSSID is one of their radios is drawn as the vendor's. */
    var vendorDevices: List<NetworkDevice> = emptyList()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ssid: TextView = view.findViewById(R.id.wifi_overview_item_ssid)
        val details: TextView = view.findViewById(R.id.wifi_overview_item_details)
        val signal: WifiSignalStrengthView = view.findViewById(R.id.wifi_overview_item_signal)
    }

    fun itemCount(): Int = scanResults?.size ?: 0

    /** Reads the current scan results again, records their levels and applies filter and sort. */
    fun notifyDataChanged() {
        val connector = WifiConnector.provider.getInstance(context)
        connector.loadScanResults()
        @Suppress("UNCHECKED_CAST")
        val all = ArrayList(connector.scanResults as List<ScanResult>)
        for (result in all) {
            val levels = rssiMap.getOrPut(result.BSSID ?: "") { ArrayList() }
            levels.add(result.level)
            while (levels.size > MAX_SAMPLES) levels.removeAt(0)
        }
        val filtered = all.filter {
            when (filterType) {
                FilterType.FILTER_ALL -> true
                FilterType.FILTER_2GHZ -> it.frequency in WifiFrequencyBand.FREQUENCY_BAND_2GHZ.frequencyRange
                FilterType.FILTER_5GHZ -> it.frequency in WifiFrequencyBand.FREQUENCY_BAND_5GHZ.frequencyRange
                FilterType.FILTER_6GHZ -> it.frequency in WifiFrequencyBand.FREQUENCY_BAND_6GHZ.frequencyRange
                FilterType.FILTER_KNOWN -> connector.isKnownNetwork(it)
            }
        }
        scanResults = when (sortType) {
            // "level up" puts the strongest signal first
            SortType.SORT_LEVEL_UP -> filtered.sortedByDescending { it.level }
            SortType.SORT_LEVEL_DOWN -> filtered.sortedBy { it.level }
            SortType.SORT_SSID -> filtered.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.SSID ?: "" })
            SortType.SORT_AVERAGE -> filtered.sortedByDescending { averageLevel(it) }
        }
        notifyDataSetChanged()
    }

    fun updateGraph() {
        notifyDataSetChanged()
    }

    fun averageLevel(result: ScanResult): Double =
        rssiMap[result.BSSID ?: ""]?.takeIf { it.isNotEmpty() }?.average() ?: result.level.toDouble()

    override fun getItemCount(): Int = itemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.wifi_overview_item, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val result = scanResults!![position]
        holder.ssid.text = result.SSID
        val band = when (result.frequency) {
            in WifiFrequencyBand.FREQUENCY_BAND_2GHZ.frequencyRange -> "2,4 GHz"
            in WifiFrequencyBand.FREQUENCY_BAND_5GHZ.frequencyRange -> "5 GHz"
            in WifiFrequencyBand.FREQUENCY_BAND_6GHZ.frequencyRange -> "6 GHz"
            else -> "${result.frequency} MHz"
        }
        holder.details.text = if (isGraphVisible || sortType == SortType.SORT_AVERAGE) {
            context.getString(R.string.wifi_overview_item_details_average, result.level, averageLevel(result).toInt(), band)
        } else {
            context.getString(R.string.wifi_overview_item_details, result.level, band)
        }
        holder.signal.setLevel(result.level)
        holder.signal.setNetworkSecureState(ScanUtils.getSecurityLevel(result.capabilities))
        holder.signal.setIsFritzBox(result.BSSID != null && vendorDevices.any { it.containsSubDeviceMac(result.BSSID) })
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(null, it, pos, pos.toLong())
        }
    }

    companion object {
        private const val MAX_SAMPLES = 10
    }
}
