package unnamed;

import java.net.URL;

/**
 * Told of each device that answers a search: its UDN, the URN it answered for, its description
 * URL and its SERVER name.
 */
public interface AvailableCallback {
    void onUpdateAvailable(String udn, String urn, URL baseUrl, String name);
}
