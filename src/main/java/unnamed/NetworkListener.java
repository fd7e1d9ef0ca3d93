package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Callback for the Wi-Fi network request of WlanApplication: binds the process to the Wi-Fi
 * network while it is available, so the app's sockets reach the router even when mobile data is
 * the default route, and releases the binding when it is lost.
 */
public final class NetworkListener extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;

    public NetworkListener(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        connectivityManager.bindProcessToNetwork(network);
    }

    @Override
    public void onLost(Network network) {
        // Only the binding to the lost network is released.
        if (network.equals(connectivityManager.getBoundNetworkForProcess())) {
            connectivityManager.bindProcessToNetwork(null);
        }
    }
}
