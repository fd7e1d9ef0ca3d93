/*
 * Adds an ssid to the base network value and widens equality: two identities match only when the
 * base check passes and both ssids are null or equal.
 */
package unnamed;

public final class NetworkIdentity extends BaseNetworkValue {
    public String ssid;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NetworkIdentity)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NetworkIdentity other = (NetworkIdentity) o;
        String ssid = this.ssid;
        String otherSsid = other.ssid;
        if (ssid == null) {
            if (otherSsid != null) {
                return false;
            }
        } else if (!ssid.equals(otherSsid)) {
            return false;
        }
        return true;
    }
}
