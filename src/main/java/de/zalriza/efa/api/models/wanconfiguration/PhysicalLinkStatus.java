/*
 * Names four physical link states, and toString returns each state's label rather than the
 * constant name, so UP gives Up.
 */
package de.zalriza.efa.api.models.wanconfiguration;

public enum PhysicalLinkStatus {

    DOWN("Down"),
    INITIALIZING("Initializing"),
    UNAVAILABLE("Unavailable"),
    UP("Up");

    private final String name;

    PhysicalLinkStatus(final String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
