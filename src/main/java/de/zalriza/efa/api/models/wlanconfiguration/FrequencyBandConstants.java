/*
 * Package-private class with no fields or methods, only a public no-argument constructor.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

class FrequencyBandConstants {

    public FrequencyBandConstants() {}
}
