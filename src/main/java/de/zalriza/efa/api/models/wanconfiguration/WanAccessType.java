/*
 * Lists WAN access types, and toString returns each type's label rather than the constant name;
 * UNKNOWN gives lowercase unknown.
 */
package de.zalriza.efa.api.models.wanconfiguration;

public enum WanAccessType {

    CABLE("X_AVM-DE_Cable"),
    DSL("DSL"),
    ETHERNET("Ethernet"),
    FIBER("X_AVM-DE_Fiber"),
    LTE("X_AVM-DE_LTE"),
    UMTS("X_AVM-DE_UMTS"),
    /**
     * Each _ALT constant carries the unprefixed label for the same medium, so CABLE_ALT gives
     * Cable while CABLE gives the prefixed form.
     */
    CABLE_ALT("Cable"),
    POTS("POTS"),
    OTHER("Other"),
    ATA("ATA"),
    USB_TETHERING("USB-Tethering"),
    LTE_ALT("LTE"),
    SERIAL("Serial"),
    WLAN("WLAN"),
    ISDN("ISDN"),
    IP_CLIENT("IP-Client"),
    FIBER_ALT("Fiber"),
    UNKNOWN("unknown");

    private final String name;

    WanAccessType(final String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
