package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells whether a MAC address belongs to the box maker: its first three bytes (the OUI) are one of
 * the maker's blocks in the IEEE MA-L registry (Debian's ieee-data 20220827, oui.txt).
 */
public final class OuiRegistry {
    private static final Set<String> KNOWN_OUIS = new HashSet<>(Arrays.asList(
            "00040E", "00150C", "001A4F", "001C4A", "001F3F", "0024FE", "0896D7", "1CED6F",
            "246511", "2C3AFD", "2C91AB", "3431C4", "3481C4", "3810D5", "3C3712", "3CA62F",
            "444E6D", "50E636", "5C4979", "74427F", "7CFF4D", "989BCB", "9CC7A6", "B0F208",
            "BC0543", "C02506", "C80E14", "CCCE1E", "D012CB", "DC15C8", "DC396F", "E0286D",
            "E8DF70", "F0B014"));

    private OuiRegistry() {
    }

    /**
     * Separators (':', '-', '.') and case are ignored. A null address, or one with fewer than six
     * hex digits, is not known.
     */
    public static boolean isKnownOui(String mac) {
        if (mac == null) {
            return false;
        }
        String hex = mac.replaceAll("[:.\\-\\s]", "").toUpperCase(Locale.US);
        return hex.length() >= 6 && KNOWN_OUIS.contains(hex.substring(0, 6));
    }
}
