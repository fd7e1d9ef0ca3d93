/*
 * Mutable map backed by a hash trie. Each mutating node call receives the builder itself. Through
 * it the node reports the value displaced by put or remove in previousValue and the new entry
 * count through updateSize. Null keys use hash 0.
 */
package unnamed;

import java.util.Map;

public class TrieMapBuilder<K, V> extends BaseMutableMap<K, V> {
    public OwnershipToken ownership;
    public TrieNode<K, V> root;
    public V previousValue;
    /**
     * Incremented by every updateSize call.
     */
    public int modCount;
    public int size;

    @Override
    public V remove(Object obj) {
        // Cleared first so that a missing key returns null rather than a value left from an
        // earlier call; put does the same.
        this.previousValue = null;
        TrieNode<K, V> node = this.root.mutableRemove(obj != null ? obj.hashCode() : 0, (K) obj, 0, this);
        // A null result means the trie became empty and is replaced by the shared EMPTY node.
        this.root = node == null ? TrieNode.EMPTY : node;
        return this.previousValue;
    }

    public TrieMap<K, V> build() {
        throw null;
    }

    public final void updateSize(int size) {
        this.size = size;
        this.modCount++;
    }

    @Override
    public final void clear() {
        this.root = TrieNode.EMPTY;
        updateSize(0);
    }

    @Override
    public boolean containsKey(Object obj) {
        return this.root.containsKey(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public V get(Object obj) {
        return (V) this.root.get(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public final V put(K k, V v) {
        this.previousValue = null;
        this.root = this.root.mutablePut(k != null ? k.hashCode() : 0, k, v, 0, this);
        return this.previousValue;
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        // A TrieMap, or another builder turned into one through build(), is merged node by node;
        // any other map falls back to the inherited putAll.
        boolean z = map instanceof TrieMap;
        TrieMap result = null;
        TrieMap r;
        if (z) {
            r = (TrieMap) map;
        } else {
            r = null;
        }
        if (r == null) {
            TrieMapBuilder s;
            if (map instanceof TrieMapBuilder) {
                s = (TrieMapBuilder) map;
            } else {
                s = null;
            }
            if (s != null) {
                result = s.build();
            }
        } else {
            result = r;
        }
        if (result != null) {
            DeltaCounter counter = new DeltaCounter();
            counter.count = 0;
            int size2 = this.size;
            TrieNode<K, V> root2 = this.root;
            TrieNode otherRoot = result.node;
            otherRoot.getClass();
            this.root = root2.mutablePutAll(otherRoot, 0, counter, this);
            // entries already present are counted once
            int newSize = result.entryCount + size2 - counter.count;
            // Example: with 3 entries here, 4 in the other map and 1 key in both, the size becomes
            // 4 + 3 - 1 = 6. When every incoming key already exists, the size is unchanged and
            // modCount is not bumped.
            if (size2 != newSize) {
                updateSize(newSize);
            }
            return;
        }
        super.putAll(map);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        int size2 = this.size;
        TrieNode<K, V> p = this.root.mutableRemoveEntry(obj != null ? obj.hashCode() : 0, (K) obj, (V) obj2, 0, this);
        this.root = p == null ? TrieNode.EMPTY : p;
        // Reports removal by comparing sizes, so it relies on the node calling updateSize when it
        // removes the entry.
        return size2 != this.size;
    }
}
