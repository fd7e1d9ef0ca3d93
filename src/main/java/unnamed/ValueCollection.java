/*
 * Exposes the values of a persistent map builder as a collection. Size, membership and clear go
 * straight to the builder, so clearing this view empties the map, while add always throws.
 */
package unnamed;

import java.util.Iterator;

// Read-only view of the values of a map; elements cannot be added.
public final class ValueCollection<K, V> extends BaseMutableCollection<V> implements Peekable {

	public final PersistentMapBuilder<K, V> map;

	public ValueCollection(PersistentMapBuilder<K, V> map) {
		this.map = map;
	}

	@Override
	public final int getSize() {
		return this.map.size;
	}

	@Override
	public final Iterator<V> iterator() {
		// Each new iterator starts with eight fresh node iterators.
		TrieNodeIterator[] iterators = new TrieNodeIterator[8];
		for(int i = 0; i < 8; ++i) {
			iterators[i] = new ValueNodeIterator<>();
		}

		PersistentMapBuilder<K, V> map = this.map;
		return new ValueIterator<>(map, iterators);
	}

	@Override
	public final boolean add(V value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear() {
		this.map.clear();
	}

	@Override
	public final boolean contains(Object value) {
		return this.map.containsValue(value);
	}
}
