/*
 * Lists WLAN frequency bands, each with an integer and a string encoding. toString returns the
 * string form, so BAND_5_GHZ gives 5000 and BAND_UNKNOWN gives unknown.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

public enum FrequencyBand {

    BAND_UNKNOWN(-1, "unknown"),
    BAND_2_GHZ(Integer.parseInt("2400"), "2400"),
    BAND_5_GHZ(Integer.parseInt("5000"), "5000"),
    BAND_6_GHZ(Integer.parseInt("6000"), "6000");

    private final int intEncoding;
    private final String encoding;

    FrequencyBand(final int intEncoding, final String encoding) {
        this.intEncoding = intEncoding;
        this.encoding = encoding;
    }

    @Override
    public final String toString() {
        return encoding;
    }
}
