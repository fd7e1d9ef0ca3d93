/*
 * Wraps the optional mesh list path from its response; when the element is absent the field stays
 * null and toString prints it as 'null' in quotes.
 */
package de.zalriza.efa.api.models.homenetwork;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "X_AVM-DE_GetMeshListPathResponse")
public class GetMeshNodesPathResponse {

    @Element(name = "NewX_AVM-DE_MeshListPath", required = false)
    private String meshListPath;

    @Override
    public final String toString() {
        return "GetMeshNodesPathResponse{"
                + "meshListPath='"
                + meshListPath
                + '\''
                + '}';
    }
}
