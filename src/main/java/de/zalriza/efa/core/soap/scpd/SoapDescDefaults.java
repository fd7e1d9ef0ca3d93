package de.zalriza.efa.core.soap.scpd;

import java.net.URL;

import unnamed.ArgumentChecks;
import unnamed.BaseController;
import unnamed.ServiceLocator;

public class SoapDescDefaults {

    /**
     * List of default SCPD files for a known urn.
     */
    public static final SoapDescInfo[] infos = new SoapDescInfo[]{
            new SoapDescInfo("urn:schemas-upnp-org:device:InternetGatewayDevice:1", "igddesc.xml"),
            new SoapDescInfo("urn:dslforum-org:device:InternetGatewayDevice:1", "tr64desc.xml"),
            new SoapDescInfo("urn:schemas-upnp-org:device:fritzbox:1", "fboxdesc.xml"),
            new SoapDescInfo("urn:ses-com:device:SatIPServer:1", "satipdesc.xml"),
            new SoapDescInfo("urn:schemas-upnp-org:device:MediaServer:1", "MediaServerDevDesc.xml"),
            new SoapDescInfo("urn:schemas-any-com:service:aura:1", "aura.xml"),
    };

    /**
     * List of known device urns.
     */
    public static final String[] knownUrns = new String[]{
            "urn:schemas-upnp-org:device:InternetGatewayDevice:1",
            "urn:dslforum-org:device:InternetGatewayDevice:1",
            "urn:schemas-upnp-org:device:fritzbox:1",
            "urn:ses-com:device:SatIPServer:1",
    };

    /**
     * Returns the default file name for the given urn (if found).
     *
     * @param urn device-urn to search for
     * @return file name if found, otherwise null
     */
    public static String findFileName(String urn) {
        // A null urn is rejected; an unknown urn returns null.
        ArgumentChecks.checkNotNull(urn, "urn");

        for (SoapDescInfo i : infos) {
            if (i.urn.equals(urn)) {
                return i.fileName;
            }
        }

        return null;
    }

    /**
     * Host must be non-empty. Returns null for an unknown urn or when URL creation fails, and
     * logger is only used in the failure case.
     */
    public static URL buildDescUrl(final String host,
                                   final String urn,
                                   final BaseController logger) {
        ArgumentChecks.checkNotEmpty(host, "host");

        final String filename = findFileName(urn);
        if (!ServiceLocator.isEmpty(filename)) {
            try {
                // Plain HTTP on fixed port 49000 with the file as path, e.g. the SatIPServer urn
                // gives path "/satipdesc.xml".
                return new URL("http", host, 49000, "/" + filename);
            } catch (Exception ex) {
                logger.onMessage("Error while creating URL for http://" + host + ":49000/" + filename);
                logger.onError(ex);
            }
        }

        return null;
    }

    public static class SoapDescInfo {
        public final String urn;
        /**
         * Only urn is checked; fileName is stored as given and may be null.
         */
        public String fileName = null;

        public SoapDescInfo(final String urn, final String fileName) {
            ArgumentChecks.checkNotEmpty(urn, "urn");

            this.urn = urn;
            this.fileName = fileName;
        }
    }

}
