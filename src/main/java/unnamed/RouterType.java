package unnamed;

/**
 * What RouterTypeDetector found behind the current network: the router's own network, its guest
 * access, or something else.
 */
public enum RouterType {
    UNKNOWN,
    FRITZBOX,
    FRITZBOX_GUEST_ACCESS
}
