package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.utils.HostBean

/**
 * The home network's hosts, one row each with name, IP and MAC address; a tap hands the host to
 * onHostClicked. ipAddress is the gateway's address while its host list is loading, else null.
 */
class HomeNetworkDevicesAdapter(private val onHostClicked: (HostBean) -> Unit) :
    RecyclerView.Adapter<HomeNetworkDevicesAdapter.HostViewHolder>() {

    val items: MutableList<HostBean> = ArrayList()
    var isLoading = false
    var ipAddress: String? = null

    /** Replaces the rows with these hosts, in the given order. */
    fun setHosts(hosts: List<HostBean>) {
        items.clear()
        items.addAll(hosts)
        refreshData()
    }

    fun refreshData() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HostViewHolder =
        HostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_network_device_item, parent, false))

    override fun onBindViewHolder(holder: HostViewHolder, position: Int) {
        val host = items[position]
        holder.name.text = host.displayName
        holder.ip.text = host.ipAddress
        holder.mac.text = host.macAddress
        holder.itemView.setOnClickListener { onHostClicked(host) }
    }

    class HostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.home_network_device_name)
        val ip: TextView = view.findViewById(R.id.home_network_device_ip)
        val mac: TextView = view.findViewById(R.id.home_network_device_mac)
    }
}
