/*
 * Lists the devices on the home network. initLayout looks up the gateway for the current Wi-Fi
 * BSSID through DeviceRepository and fills the adapter with the stored devices. On each resume,
 * onResume clears the list, marks it as loading and starts one background lookup. If the gateway
 * is an AVM product, it runs a host lookup through the gateway; otherwise it sweeps the subnet
 * from the phone's own IP. The running task is kept in lookupTask so that the next resume or
 * onDestroy can cancel it. Because adapter is lateinit, initLayout has to run before onResume.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.R
import de.zalriza.android.wlanapp.models.NetworkDevice
import de.zalriza.android.wlanapp.utils.BackgroundTask
import de.zalriza.android.wlanapp.utils.WifiConnector
import de.zalriza.android.wlanapp.utils.WifiUtils
import java.util.Locale
import unnamed.DeviceInfoKt.isEspressoPresent

class HomeNetworkDevicesFragment : ToolbarLayoutFragment() {

    @LayoutRes override fun getFragmentLayoutResId(): Int = R.layout.nav_fragment_home_network_devices

    @StringRes override fun getActionBarTitle(): Int = R.string.home_network_devices

    private lateinit var adapter: HomeNetworkDevicesAdapter

    private var gatewayDevice: NetworkDevice? = null
    private var devices: List<NetworkDevice>? = null

    private var lookupTask: BackgroundTask<*, *, *>? = null

    override fun initLayout(fragmentView: View, savedInstanceState: Bundle?) {
        val networkInfo = WifiConnector.getInstance(requireContext()).getCurrentWifiInformation()
        // If the BSSID is null or no base device is found, gatewayDevice is left null, and devices
        // then stays null as well.
        val gatewayDevice = DeviceRepository.getBaseDevice(networkInfo?.bssid?.uppercase(Locale.getDefault()))?.let {
            DeviceRepository.getNetworkDevice(it.getGatewayMacA())
        }
        this.gatewayDevice = gatewayDevice
        if (gatewayDevice != null) {
            devices = DeviceRepository.getDevicesOf(gatewayDevice.getGatewayMacA())
        }
        with(fragmentView.findViewById<RecyclerView>(R.id.home_network_devices_list)) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter receives devices, which is still null when no gateway was found.
            val hostAdapter = HomeNetworkDevicesAdapter(devices)
            this@HomeNetworkDevicesFragment.adapter = hostAdapter
            setAdapter(hostAdapter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared before cancel is called, so the fragment holds no task reference
        // once it is destroyed.
        lookupTask?.let {
            lookupTask = null
            it.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts from an empty list in the loading state; the task started below is
        // given this same adapter.
        adapter.items.clear()
        adapter.isLoading = true
        adapter.refreshData()
        // Under Espresso no network lookup runs: only the item at the adapter's position is
        // redrawn, with payload 1, and loading ends straight away.
        if (isEspressoPresent()) {
            val position = adapter.getPosition()
            adapter.updater.notifyItemChanged(position, 1)
            adapter.isLoading = false
            return
        }
        // Any lookup left from an earlier resume is cancelled before a new one is started.
        lookupTask?.cancel()
        gatewayDevice?.let { gateway ->
            if (gateway.isAvmProduct) {
                val gatewayIp = gateway.ip
                val gatewayMacA = gateway.getMacA() ?: run {
                    FileLog.Log2.errorWithTagAndThrowable("HomeNetworkDevices", "Cannot search home network, gateway without MAC", null)
                    // No lookup starts here, so loading ends with an empty list.
                    adapter.isLoading = false
                    adapter.refreshData()
                    return
                }
                // The gateway IP goes to the adapter and is also passed to the task together with
                // the gateway MAC.
                adapter.ipAddress = gatewayIp
                FileLog.Log2.debugWithTag("HomeNetworkDevices", "run hostbean task")
                val hostBeanTask = HostBeanLookupTask(adapter)
                WifiUtils.executeBackground(hostBeanTask, gatewayMacA, gatewayIp)
                lookupTask = hostBeanTask
                return
            }
        }
        // Without an AVM gateway the subnet of the phone's address is swept for named hosts.
        adapter.ipAddress = null
        FileLog.Log2.debugWithTag("HomeNetworkDevices", "run ip address task")
        val connectionInfo = WifiConnector.getInstance(requireContext()).connectionInfo
        // The integer address from connectionInfo is turned into dotted text, which is then both
        // checked and handed to the task.
        val ipLookup = ScanUtils.formatIpAddress(connectionInfo.ipAddress)
        // Without an address of its own the phone has no subnet to sweep.
        if (ipLookup == "0.0.0.0") {
            adapter.isLoading = false
            adapter.refreshData()
            return
        }
        val ipAddressTask = IpAddressLookupTask(adapter)
        WifiUtils.executeBackground(ipAddressTask, ipLookup)
        lookupTask = ipAddressTask
    }
}
