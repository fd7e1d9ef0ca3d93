package unnamed

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.HostBean

/**
 * The gateway's stored devices, then the home network's hosts, one row each with name, IP and MAC
 * address; a tap opens the row's web page (http://<ip>/) in the browser. ipAddress is the
 * gateway's address while its host list is loading, else null.
 */
class HomeNetworkDevicesAdapter(devices: List<NetworkDevice>?) :
    RecyclerView.Adapter<HomeNetworkDevicesAdapter.HostViewHolder>() {

    private val stored: List<HostBean> = devices.orEmpty().map {
        HostBean().apply { hostName = it.friendlyNameIfAvailable; ipAddress = it.ip; macAddress = it.getMacA() }
    }
    val items: MutableList<HostBean> = ArrayList()
    /** Where the rows' changes are announced. */
    val updater: RecyclerView.Adapter<HostViewHolder> get() = this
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

    /** The row of the first host, after the stored devices. */
    fun getPosition(): Int = stored.size

    override fun getItemCount(): Int = stored.size + items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HostViewHolder =
        HostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_network_device_item, parent, false))

    override fun onBindViewHolder(holder: HostViewHolder, position: Int) {
        val host = if (position < stored.size) stored[position] else items[position - stored.size]
        holder.name.text = host.displayName
        holder.ip.text = host.ipAddress
        holder.mac.text = host.macAddress
        holder.itemView.setOnClickListener { view ->
            host.ipAddress?.let { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://$it/"))) }
        }
    }

    class HostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.home_network_device_name)
        val ip: TextView = view.findViewById(R.id.home_network_device_ip)
        val mac: TextView = view.findViewById(R.id.home_network_device_mac)
    }
}
