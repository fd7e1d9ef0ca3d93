/*
 * Removable iterator over a TrieMapBuilder. It saves the map's modCount to catch outside changes
 * and keeps the key returned by next for remove. After a removal, it rebuilds its cursor path from
 * map.root.
 */
package unnamed;

public class TrieIterator2<K, V, T> extends TrieIterator<K, V, T> {

    public int expectedModCount;
    public final TrieMapBuilder<K, V> map;
    public K currentKey;
    public boolean hasCurrent;

    public TrieIterator2(TrieMapBuilder<K, V> map, NodeCursor<K, V, T>[] nodes) {
        super(map.root, nodes);
        this.map = map;
        expectedModCount = map.modCount;
    }

    public final void advance(int index, MapTrieNode<?, ?> node, K _key, int length) {
        // Each level consumes 5 hash bits: lengths 0 to 6 give shifts up to 30 and follow the
        // bitmaps. At length 7 the shift is 35, past the hash, so the node's keys are compared one
        // by one.
        int shift = length * 5;
        NodeCursor[] nodeList = nodes;
        if (shift <= 30) {
            K key = _key;
            int index2 = TrieUtils.indexSegment(index, shift);
            int index3 = 1 << index2;
            // Bit set: the segment holds an entry directly and the search stops at this level;
            // otherwise it descends into the child node.
            if (node.hasEntryAt(index3)) {
                int ep = node.entryIndex(index3);
                nodeList[length].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, ep);
                currentIndex = length;
            } else {
                int nextIndex = node.nodeIndex(index3);
                MapTrieNode<?, ?> nextNode = node.nodeAt(nextIndex);
                nodeList[length].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, nextIndex);
                advance(index, nextNode, key, length + 1);
            }
        } else {
            K key = _key;
            nodeList[length].reset(node.buffer, node.buffer.length, 0);
            do {
                if (dn2.a(nodeList[length].buffer[nodeList[length].index], key)) {
                    currentIndex = length;
                    return;
                }
                NodeCursor trieIterator = nodeList[length];
                // Steps two slots to the next key, as keys and values alternate.
                trieIterator.index += 2;
            } while (true);
        }
    }

    @Override
    public final T next() {
        // A modCount change since construction, or since this iterator's last remove, fails here.
        if (map.modCount != expectedModCount) {
            Logger3.throwConcurrentModification();
            return null;
        }
        if (!hasNextFlag) {
            PermissionResultHandler.throwNoSuchElement();
            return null;
        }
        NodeCursor interator = nodes[currentIndex];
        // Saved before super.next moves on, because remove needs it.
        currentKey = (K) interator.buffer[interator.index];
        hasCurrent = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (!hasCurrent) {
            throw new IllegalStateException();
        }

        if (hasNextFlag) {
            if (!hasNextFlag) {
                PermissionResultHandler.throwNoSuchElement();
                return;
            }
            NodeCursor interator = nodes[currentIndex];
            // Read before the removal; advance then re-finds this key from map.root by its hash,
            // or 0 for null.
            Object hitCurrentKey = interator.buffer[interator.index];
            MapCasts.asMutableMap(map).remove(currentKey);
            advance(hitCurrentKey != null ? hitCurrentKey.hashCode() : 0, map.root, (K) hitCurrentKey, 0);
        } else {
            MapCasts.asMutableMap(map).remove(currentKey);
        }
        currentKey = null;
        hasCurrent = false;
        // Resyncs so that this iterator's own removal does not trip the check in next.
        expectedModCount = map.modCount;
    }
}
