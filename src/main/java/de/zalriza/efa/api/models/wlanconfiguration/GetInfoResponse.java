/*
 * Holds the WLAN fields of a GetInfoResponse: enable flag, status, channel, SSID, beacon settings,
 * BSSID, encryption and authentication modes, band, and the SSID and key character rules. The root
 * is strict, so an unlisted element fails the read, while each listed element is optional. Beacon
 * fields stay raw strings and become BeaconType values only when their getters run, and each call
 * parses them again.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;


@Root(name = "GetInfoResponse")
public class GetInfoResponse {
	
    @Element(name = "NewEnable", required = false)
    private int enabled;
    @Element(name = "NewStatus", required = false)
    private String status;
    @Element(name = "NewMaxBitRate", required = false)
    private String maxBitRate;
    @Element(name = "NewChannel", required = false)
    private int channel;
    @Element(name = "NewSSID", required = false)
    private String ssid;
    /**
     * Raw label text that getBeaconType converts.
     */
    @Element(name = "NewBeaconType", required = false)
    private String beaconType;
    /**
     * Comma-separated labels such as None,WPA,11i, which getPossibleBeaconTypes splits.
     */
    @Element(name = "NewX_AVM-DE_PossibleBeaconTypes", required = false)
    private String possibleBeaconTypes;
    @Element(name = "NewMACAddressControlEnabled", required = false)
    private int macAddressControlEnabled;
    @Element(name = "NewStandard", required = false)
    private String standard;
    @Element(name = "NewBSSID", required = false)
    private String bssid;
    @Element(name = "NewBasicEncryptionModes", required = false)
    private String basicEncryptionModes;
    @Element(name = "NewBasicAuthenticationMode", required = false)
    private String basicAuthenticationMode;
    /**
     * Kept as text rather than as a FrequencyBand value.
     */
    @Element(name = "NewX_AVM-DE_FrequencyBand", required = false)
    private String frequencyBand;
    @Element(name = "NewMaxCharsSSID", required = false)
    private int maxCharsSSID;
    @Element(name = "NewMinCharsSSID", required = false)
    private int minCharsSSID;
    @Element(name = "NewAllowedCharsSSID", required = false)
    private String allowedCharsSSID;
    @Element(name = "NewMaxCharsPSK", required = false)
    private int maxCharsPSK;
    @Element(name = "NewMinCharsPSK", required = false)
    private int minCharsPSK;
    @Element(name = "NewAllowedCharsPSK", required = false)
    private String allowedCharsPSK;

    /**
     * A missing NewBeaconType or unmatched text yields UNKNOWN.
     */
    public final BeaconType getBeaconType() {
        // Substituting an empty string keeps fromString from switching on null.
        return BeaconType.fromString(beaconType == null ? "" : beaconType);
    }

    public final String getBssid() {
        return bssid;
    }

    /**
     * Returns null when the element was absent and an empty list when its text is empty. Otherwise
     * it returns one BeaconType for each comma-separated piece, in order.
     */
    public final ArrayList getPossibleBeaconTypes() {
        if (possibleBeaconTypes == null) {
            return null;
        }
        final ArrayList<BeaconType> result = new ArrayList<>();
        if (!(possibleBeaconTypes == null || possibleBeaconTypes.isEmpty())) {
            // Pieces are not trimmed, so None,WPA,11i gives NONE, WPA, TYPE_11i but None, WPA
            // gives NONE, UNKNOWN. split drops trailing empty pieces, yet an inner empty piece, as
            // in WPA,,11i, adds an UNKNOWN.
            final String[] beaconStrings = possibleBeaconTypes.split(",");
            for (final String rawBeacons : beaconStrings) {
                final BeaconType beaconType = BeaconType.fromString(rawBeacons);
                result.add(beaconType);
            }
        }
        return result;
    }

    public final String getSsid() {
        return ssid;
    }

    public final String getStatus() {
        return status;
    }

    public final boolean isEnabled() {
        // Only a value of 1 counts as enabled; an absent element leaves 0, which gives false.
        return enabled == 1;
    }
	
    /**
     * Nested encryption-mode labels that toString returns, so WEP gives WEPEncryption.
     */
    public enum BasicEncryptionMode {

        WEP("WEPEncryption"),
        NONE("None"),
        UNKNOWN("Unknown");

        private String name;

        BasicEncryptionMode(final String name) {
            this.name = name;
        }

        @Override
        public final String toString() {
            return name;
        }
    }
}
