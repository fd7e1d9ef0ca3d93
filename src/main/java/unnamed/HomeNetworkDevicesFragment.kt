package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.BackgroundTask
import de.zalriza.android.wlanapp.utils.WifiConnector
import java.util.Locale

class HomeNetworkDevicesFragment : ToolbarLayoutFragment() {

    @get:LayoutRes override val fragmentLayoutResId: Int = R.layout.nav_fragment_home_network_devices

    @get:StringRes override val actionBarTitle: Int = R.string.home_network_devices

    private lateinit var adapter: HomeNetworkDevicesAdapter

    private var gatewayDevice: NetworkDevice? = null
    private var devices: List<NetworkDevice>? = null

    private var lookupTask: BackgroundTask<String, LookupResult, Unit>? = null

    override fun initLayout(fragmentView: View, savedInstanceState: Bundle?) {
        val networkInfo = WifiConnector.provider.get(requireContext()).currentWifiInformation
        // If there is no base device, or no device for its gatewayMacA, gatewayDevice stays null
        // and devices is never set.
        val gatewayDevice = DeviceRepository.getBaseDevice(networkInfo.bssid.uppercase(Locale.getDefault()))?.let {
            DeviceRepository.getNetworkDevice(it.gatewayMacA)
        }
        this.gatewayDevice = gatewayDevice
        if (gatewayDevice != null) {
            devices = DeviceRepository.getDevicesOf(gatewayDevice.gatewayMacA)
        }
        with(fragmentView.findViewById<RecyclerView>(R.id.home_network_devices_list)) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // devices can be null here when no gateway was found.
            val hostAdapter = HomeNetworkDevicesAdapter(devices)
            this@HomeNetworkDevicesFragment.adapter = hostAdapter
            setAdapter(hostAdapter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared before cancel, so a second onDestroy does not cancel the task
        // again.
        lookupTask?.let {
            lookupTask = null
            it.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // adapter is lateinit, so initLayout must have run first. Every resume empties the list
        // and shows loading.
        adapter.items.clear()
        adapter.isLoading = true
        adapter.refreshData()
        // Under Espresso no lookup runs. The item at getPosition() is refreshed with payload 1,
        // and loading ends.
        if (isEspressoPresent()) {
            val position = adapter.getPosition()
            adapter.updater.notifyItemChanged(position, 1)
            adapter.isLoading = false
            return
        }
        gatewayDevice?.let { gateway ->
            if (gateway.isAvmProduct) {
                val gatewayIp = gateway.ip
                val gatewayMacA = gateway.macA ?: run {
                    FileLog.LOG.error("HomeNetworkDevices", "Cannot search home network, gateway without MAC")
                    // No lookup starts here, and the adapter stays in its loading state.
                    return
                }
                adapter.ipAddress = gatewayIp
                FileLog.LOG.debug("HomeNetworkDevices", "run hostbean task")
                val hostBeanTask = HostBeanLookupTask(adapter)
                hostBeanTask.executeOnMainThread(gatewayMacA, gatewayIp)
                lookupTask = hostBeanTask
                return
            }
        }
        // This path looks up the device's own address, not the gateway's.
        adapter.ipAddress = null
        FileLog.LOG.debug("HomeNetworkDevices", "run ip address task")
        val connectionInfo = WifiConnector.provider.get(requireContext().applicationContext).connectionInfo
        val ipLookup = IpAddressUtils.toIpString(connectionInfo.ipAddress)
        val ipAddressTask = IpAddressLookupTask(adapter)
        ipAddressTask.executeOnMainThread(ipLookup)
        lookupTask = ipAddressTask
    }
}
