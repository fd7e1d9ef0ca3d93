/*
 * Maps a reply read by the Simple XML framework into three private strings. NewState is required,
 * so the read fails without it, and toString is the only way to see the values.
 */
package de.zalriza.efa.api.models.boxauth;

import org.simpleframework.xml.Element;

public class SetConfigResponse {

    @Element(name = "NewToken", required = false)
    private String token;
    @Element(name = "NewState")
    private String state;
    @Element(name = "NewMethods", required = false)
    private String methods;

    @Override
    public final String toString() {
        return "SetConfigResponse{token='" + token + "', state='" + state + "', methods='" + methods + "'}";
    }
}
