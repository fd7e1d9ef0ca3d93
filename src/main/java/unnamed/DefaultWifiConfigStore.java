package unnamed;

/**
 * The process-wide channel registry that WifiState files the connected device's BSSIDs in.
 */
public final class DefaultWifiConfigStore extends WifiChannelRegistry {
    public static final DefaultWifiConfigStore INSTANCE = new DefaultWifiConfigStore();

    private DefaultWifiConfigStore() {
    }
}
