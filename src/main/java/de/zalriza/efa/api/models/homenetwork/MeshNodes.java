/*
 * Gson target for the mesh node JSON: schema_version and nodes map onto these fields, keys not
 * declared here are ignored, and absent keys leave the fields null.
 */
package de.zalriza.efa.api.models.homenetwork;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MeshNodes {

    @SerializedName("schema_version")
    private String schemaVersion;

    @SerializedName("nodes")
    private List<MeshNode> meshNodes;

    @Override
    public final String toString() {
        return "MeshNodes{"
                + "schemaVersion='"
                + schemaVersion
                + '\''
                + ", meshNodes="
                + meshNodes
                + '}';
    }

}
