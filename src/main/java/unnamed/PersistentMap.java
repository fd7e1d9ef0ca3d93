/*
 * Immutable hash map backed by a trie. Lookups hash the key, with null hashing to 0, and search
 * from the root at shift 0. put returns a new map, or this same map when the trie reports no
 * change.
 */
package unnamed;

public class PersistentMap<K, V> extends AbstractPersistentMap<K, V> {
    /**
     * Shared empty map with the empty root and size 0.
     */
    public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);
    public final TrieNode<K, V> root;
    public final int size;

    public PersistentMap(TrieNode<K, V> root, int size) {
        this.root = root;
        this.size = size;
    }

    @Override
    public boolean containsKey(Object obj) {
        return this.root.containsKey(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public V get(Object obj) {
        return (V) this.root.get(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    public final PersistentMap put(Object obj, EntryUpdate update) {
        TrieNode.UpdateResult result = this.root.update(obj != null ? obj.hashCode() : 0, 0, obj, update);
        if (result == null) {
            return this;
        }
        // The size grows by one only when the key was new; replacing a value keeps it.
        return new PersistentMap(result.node, (result.sizeIncreased ? 1 : 0) + this.size);
    }
}
