package de.zalriza.efa.core.soap.scpd;

import java.net.URL;

import unnamed.CallbackBase;

public class SoapDescDefaults {

    /**
     * Port of the box's descriptions and of TR-064 over HTTP, 49000; the system property
     * "router.port" sets another (runs and tests point it at the router stand-in).
     */
    public static int descPort() {
        return Integer.getInteger("router.port", 49000);
    }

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
        if (urn == null) {
            throw new IllegalArgumentException("Argument urn must not be null.");
        }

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
                                   final CallbackBase logger) {
        if (host == null || host.isEmpty()) {
            throw new IllegalArgumentException("Argument host must not be empty.");
        }

        final String filename = findFileName(urn);
        if (filename != null && !filename.isEmpty()) {
            try {
                // Plain HTTP on port 49000 (descPort()) with the file as path, e.g. the SatIPServer
                // urn gives path "/satipdesc.xml".
                return new URL("http", host, descPort(), "/" + filename);
            } catch (Exception ex) {
                logger.onMessage("Error while creating URL for http://" + host + ":" + descPort() + "/" + filename);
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
            if (urn == null || urn.isEmpty()) {
                throw new IllegalArgumentException("Argument urn must not be empty.");
            }

            this.urn = urn;
            this.fileName = fileName;
        }
    }

}
