package de.zalriza.efa.api.models.homenetwork;

import java.util.List;

import unnamed.i45;

public class MeshNodes {

    @i45("schema_version")
    private String schemaVersion;

    @i45("nodes")
    private List<MeshNode> meshNodes;

    @Override
    public final String toString() {
        // meshNodes is printed through each MeshNode's toString, or as null if never set.
        return "MeshNodes{"
                + "schemaVersion='"
                + schemaVersion
                + '\''
                + ", meshNodes="
                + meshNodes
                + '}';
    }

}
