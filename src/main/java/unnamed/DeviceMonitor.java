package unnamed;

/**
 * The logger and shared helpers, set by WlanApplication.onCreate.
 */
public final class DeviceMonitor {
    public static volatile AppLogger logger;
    public static volatile SharedHelpers helpers;

    private DeviceMonitor() {
    }
}
