package unnamed;

/**
 * The transport labels that start NetworkStateMonitor's address entries.
 */
public final class TransportType {
    public static final String WIFI = "WIFI";
    public static final String MOBILE = "MOBILE";
    public static final String ETHERNET = "ETHERNET";
    public static final String VPN = "VPN";
    public static final String UNKNOWN = "UNKNOWN";

    private TransportType() {
    }
}
