/*
 * Reads four WEP keys, a pre-shared key and a key passphrase from a strict GetSecurityKeysResponse
 * root, with each element optional. Only the passphrase has a getter.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetSecurityKeysResponse")
public class GetSecurityKeysResponse {
	
    @Element(name = "NewWEPKey0", required = false)
    private String wepKey0;
    @Element(name = "NewWEPKey1", required = false)
    private String wepKey1;
    @Element(name = "NewWEPKey2", required = false)
    private String wepKey2;
    @Element(name = "NewWEPKey3", required = false)
    private String wepKey3;
    @Element(name = "NewPreSharedKey", required = false)
    private String preSharedKey;
    @Element(name = "NewKeyPassphrase", required = false)
    private String keyPassphrase;

    /**
     * Returns null when NewKeyPassphrase was absent.
     */
    public final String getKeyPassphrase() {
        return keyPassphrase;
    }
}
