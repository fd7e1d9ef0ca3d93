package de.zalriza.efa.api.models.homenetwork;

/**
 * One entry of MeshNodes' "nodes". The tree shows none of its fields, so gson reads it as an empty
 * object and skips what the answer holds inside it.
 */
public class MeshNode {

    @Override
    public final String toString() {
        return "MeshNode{}";
    }
}
