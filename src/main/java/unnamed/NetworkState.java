package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A snapshot that NetworkStateMonitor publishes: one "type,interface, address" entry per address
 * of each usable network (sorted), whether Wi-Fi is on, and the router type.
 */
public final class NetworkState {
    public final List<String> addresses;
    public final boolean wifiEnabled;
    public final RouterType routerType;

    public NetworkState(List<String> addresses, boolean wifiEnabled, RouterType routerType) {
        this.addresses = addresses;
        this.wifiEnabled = wifiEnabled;
        this.routerType = routerType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        return wifiEnabled == other.wifiEnabled && routerType == other.routerType && Objects.equals(addresses, other.addresses);
    }

    @Override
    public int hashCode() {
        return Objects.hash(addresses, wifiEnabled, routerType);
    }

    @Override
    public String toString() {
        return "NetworkState(addresses=" + addresses + ", wifiEnabled=" + wifiEnabled + ", routerType=" + routerType + ")";
    }
}
