package unnamed;

import java.util.regex.Pattern;

/**
 * Checks MAC addresses (and BSSIDs) as Android reports them.
 */
public final class MacChecker {
    private static final Pattern MAC = Pattern.compile("^[0-9A-Fa-f]{2}(:[0-9A-Fa-f]{2}){5}$");

    private MacChecker() {
    }

    /**
     * True for six colon-separated hex pairs, except the all-zero address and 02:00:00:00:00:00,
     * which Android hands out when the real address is hidden.
     */
    public static boolean isValidMac(String mac) {
        return mac != null && MAC.matcher(mac).matches()
                && !"00:00:00:00:00:00".equals(mac) && !"02:00:00:00:00:00".equals(mac);
    }
}
