package unnamed;

import android.app.Application;

/**
 * The app-wide services that ServiceLocator hands out, made once in WlanApplication.onCreate.
 */
public final class AppServices {
    public final Application application;
    /**
     * The link data of the current Wi-Fi connection (from Android and from the router's TR-064
     * connection info). WifiState feeds it; the connection views read it as accessTechnologyItem.
     */
    public final ConfigurableItem networkInfoSource;
    public final ConfigurableItem accessTechnologyItem;

    public AppServices(Application application) {
        this.application = application;
        LinkDataRepository linkData = new LinkDataRepository();
        this.networkInfoSource = linkData;
        this.accessTechnologyItem = linkData;
    }
}
