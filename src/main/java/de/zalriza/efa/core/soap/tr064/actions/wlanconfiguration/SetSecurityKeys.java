package de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SetSecurityKeys")
public class SetSecurityKeys {

    @Element(name = "NewKeyPassphrase")
    private String keyPassphrase;

    public SetSecurityKeys(String keyPassphrase) {
        this.keyPassphrase = keyPassphrase;
    }
}
