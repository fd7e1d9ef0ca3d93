/*
 * Holds a config and a SOAP description service for loading descriptions; no methods act on them
 * here. The service is required at construction, while the config may be null.
 */
package de.zalriza.efa.core.soap.scpd;

import de.zalriza.efa.core.soap.scpd.interfaces.SoapDescService;

import unnamed.ConnectionManager;

public class SoapDescLoader {

    public final ConnectionManager.Config config;
    public final SoapDescService soapDescService;

    public SoapDescLoader(final ConnectionManager.Config config,
                          final SoapDescService soapDescService) {
        // Only the service is validated; a null config is accepted.
        if (soapDescService == null) {
            throw new IllegalArgumentException("Argument soapDescService must not be null.");
        }

        this.config = config;
        this.soapDescService = soapDescService;
    }

}
