package unnamed

import android.net.ConnectivityManager
import android.net.Network
import de.zalriza.android.wlanapp.measurewifi.services.WifiMeasureService

/**
 * Binds the process to the Wi-Fi network while the measurement runs, so the measurer's pings and
 * datagrams go over Wi-Fi even when another network is the default; the service releases the
 * binding when it stops.
 */
class WifiNetworkCallback(private val service: WifiMeasureService) : ConnectivityManager.NetworkCallback() {
    private var network: Network? = null

    override fun onAvailable(network: Network) {
        this.network = network
        service.connectivityManager.bindProcessToNetwork(network)
    }

    override fun onLost(network: Network) {
        if (network == this.network) {
            this.network = null
            service.connectivityManager.bindProcessToNetwork(null)
        }
    }
}
