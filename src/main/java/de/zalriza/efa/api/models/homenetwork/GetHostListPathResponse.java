/*
 * Wraps the optional host list path from its response; when the element is absent the field stays
 * null and toString prints it as 'null' in quotes.
 */
package de.zalriza.efa.api.models.homenetwork;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "X_AVM-DE_GetHostListPathResponse")
public class GetHostListPathResponse {

    @Element(name = "NewX_AVM-DE_HostListPath", required = false)
    private String hostListPath;

    @Override
    public final String toString() {
        return "GetHostListPathResponse{"
                + "hostListPath='"
                + hostListPath
                + '\''
                + '}';
    }
}
