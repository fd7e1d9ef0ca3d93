/*
 * Enumerates WLAN beacon security types, each with a label. toString returns the label, and
 * fromString maps a label back to its constant.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

public enum BeaconType {

    NONE("None"),
    BASIC("Basic"),
    WPA("WPA"),
    TYPE_11i("11i"),
    WPA_AND_TYPE_11i("WPAand11i"),
    WPA3("WPA3"),
    WPA3_AND_TYPE_11i("11iandWPA3"),
    OWE_TRANS("OWETrans"),
    OWE("OWE"),
    UNKNOWN("Unknown");

    private final String name;

    BeaconType(final String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }

    /**
     * Matching is exact and case-sensitive, so wpa or a label with a leading space gives UNKNOWN.
     * The argument must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static BeaconType fromString(final String name) {
        switch (name) {
            case "None":
                return NONE;
            case "Basic":
                return BASIC;
            case "WPA":
                return WPA;
            case "11i":
                return TYPE_11i;
            case "WPAand11i":
                return WPA_AND_TYPE_11i;
            case "WPA3":
                return WPA3;
            case "11iandWPA3":
                return WPA3_AND_TYPE_11i;
            case "OWETrans":
                return OWE_TRANS;
            case "OWE":
                return OWE;
        }

        // Any text without a case, including Unknown itself, ends here.
        return UNKNOWN;
    }
}
