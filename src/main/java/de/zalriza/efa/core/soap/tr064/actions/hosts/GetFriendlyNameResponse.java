/*
 * Maps the reply carrying a host's friendly name.
 */
package de.zalriza.efa.core.soap.tr064.actions.hosts;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "X_AVM-DE_GetFriendlyNameResponse")
public class GetFriendlyNameResponse {

    /**
     * required = true matches the default, so a missing name fails the read.
     */
    @Element(name = "NewX_AVM-DE_FriendlyName", required = true)
    private String friendlyName;


    @Override
    public final String toString() {
        return "GetFriendlyNameResponse{" +
                "friendlyName='" + friendlyName + '\'' +
                '}';
    }
}
