package unnamed;

import java.net.URL;

/**
 * Told of a device that no longer answers (see UpnpDeviceFinder.onUpdateFailed).
 */
public interface UpdateCallback {
    void onUpdateFailed(String udn, String urn, URL baseUrl, String name);
}
