package unnamed;

import java.net.URL;

/**
 * Receives the result of an update check. Both callbacks take the same four arguments.
 */
public interface UpdateCallback {
    void onUpdateAvailable(String str, String str2, URL url, String str3);

    void onUpdateFailed(String str, String str2, URL url, String str3);
}
