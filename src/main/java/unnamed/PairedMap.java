/*
 * Specialises TrieIterator with V as its last type argument and passes the node and path through
 * unchanged.
 */
package unnamed;

public final class PairedMap<K, V> extends TrieIterator<K, V, V> {

    public PairedMap(MapNode node, MapNodeCursor[] path) {
        super(node, path);
    }

}
