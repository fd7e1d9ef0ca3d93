/*
 * Records a UPnP device seen on the network, identified by its URN and location URL, and adds
 * details as later sightings arrive. mergeFrom and setSoapDesc both go through updateUdn, which
 * refreshes lastSeenTime and fills the UDN at most once. equals and hashCode key on URN and
 * location, and the UDN only decides the outcome when both sides have one. The mutating methods
 * synchronize on the instance.
 */
package de.zalriza.efa.api.models.finder;

import de.zalriza.efa.core.soap.scpd.SoapDesc;

import java.net.URL;
import java.util.regex.Pattern;


public class UpnpDevice {

    public final String urn;

    public final URL location;
    /**
     * Epoch milliseconds of construction or of the latest updateUdn call, which also runs inside
     * mergeFrom and setSoapDesc.
     */
    public long lastSeenTime;
    public SoapDesc soapDesc = null;
    public String friendlyName;
    public String udn;

    static {
        Pattern.compile("^(.*)\\sUPnP\\/.*\\sAVM\\s.*");
    }

    public UpnpDevice(String urn, String udn, URL location, String friendlyName) {
        this.udn = udn;
        this.urn = urn;
        this.location = location;
        this.friendlyName = friendlyName;
        this.lastSeenTime = System.currentTimeMillis();
    }

    /**
     * Takes the other sighting's UDN, friendly name and SOAP description only where this instance
     * has none, or a null or empty name; values already set here win.
     */
    public final synchronized void mergeFrom(UpnpDevice other) {
        updateUdn(other.udn);
        if ((friendlyName == null || friendlyName.isEmpty()) && !(other.friendlyName == null || other.friendlyName.isEmpty())) {
            friendlyName = other.friendlyName;
        }
        if (soapDesc == null) {
            soapDesc = other.soapDesc;
        }
    }

    /**
     * Reads the UDN from the description's device entry before storing the description, so a null
     * argument throws there and the old description stays.
     */
    public final synchronized void setSoapDesc(SoapDesc soapDesc) {
        updateUdn(soapDesc.device.UDN);
        this.soapDesc = soapDesc;
    }

    public final synchronized void updateUdn(String udn) {
        // The time is stamped before the UDN check, so each call counts as a fresh sighting even
        // when the given UDN is null, empty or ignored.
        final long now = System.currentTimeMillis();
        this.lastSeenTime = now;
        //Only set value if none is already set.
        if (!(udn == null || udn.isEmpty()) && (this.udn == null || this.udn.isEmpty())) {
            this.udn = udn;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final UpnpDevice that = (UpnpDevice) obj;
        // The URN must match exactly; isEqualLocation then reads this side's UDN from the field
        // and gets only the other side's as an argument.
        return urn.equals(that.urn)
                && isEqualLocation(location.toString(), that.location.toString(), that.udn);
    }

    /**
     * if the locations are defined, they should be equal <br>
     * if the UDN are defined, they should be equal
     */
    private boolean isEqualLocation(String location1, String location2, String otherUdn) {
        // Without a UDN on both sides, the location strings alone decide; for example, two
        // sightings at the same URL, one without a UDN, are equal.
        if ((udn == null || udn.isEmpty()) || (otherUdn == null || otherUdn.isEmpty())) {
            return location1.equals(location2);
        }
        // With both UDNs present, equal locations, or an empty one, leave the decision to the
        // UDNs; two different non-empty locations are unequal even when the UDNs match.
        if ((location1 == null || location1.isEmpty()) || (location2 == null || location2.isEmpty()) || location1.equals(location2)) {
            return udn.equals(otherUdn);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses 17/37 multiply-accumulate over urn and the location string, in that order; the udn
        // stays out, as equals ignores it when either side has none.
        int result = 17;
        result = 37 * result + urn.hashCode();
        result = 37 * result + location.toString().hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "UpnpDevice{" +
                "urn:" + urn +
                ", udn:" + udn +
                ", location:" + location +
                '}';
    }
}
