package unnamed;

/**
 * Process-wide holder of shared services. Only the member that the Wi-Fi core uses is here: the
 * link data of the current connection (a LinkDataRepository), which WifiState feeds from the
 * phone and the router discovery feeds from TR-064.
 */
public final class ServiceLocator {
    private static ServiceLocator instance;

    public final ConfigurableItem networkInfoSource = new LinkDataRepository();

    private ServiceLocator() {
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }
}
