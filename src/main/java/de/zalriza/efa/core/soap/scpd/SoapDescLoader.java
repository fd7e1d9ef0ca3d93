package de.zalriza.efa.core.soap.scpd;

import de.zalriza.efa.core.soap.scpd.interfaces.SoapDescService;

import unnamed.ArgumentChecks;
import unnamed.ConnectionManager;

public class SoapDescLoader {

    public final ConnectionManager.Config logger;
    public final SoapDescService soapDescService;

    /**
     * soapDescService must be non-null, while config is stored without a check.
     */
    public SoapDescLoader(final ConnectionManager.Config config,
                          final SoapDescService soapDescService) {
        ArgumentChecks.checkNotNull(soapDescService, "soapDescService");

        this.logger = config;
        this.soapDescService = soapDescService;
    }

}
