/*
 * Gives a MutableSet view over an InsertionOrderedSet whose slots are chained in insertion order
 * through the nodes array. add, remove, clear and retainAll delegate to the set. addAll inlines
 * the insertion and the linking of new slots at the tail, and removeAll inlines the hash lookup
 * before removing. Iteration follows the chain from head. Int.MAX_VALUE means no link, and each
 * node packs a previous and a next slot index into 31-bit fields.
 */
package unnamed

class MutableOrderedSetWrapper<E>(
    @JvmField val c: InsertionOrderedSet<E>
) : OrderedSetView<E>(c), MutableSet<E> {
    override fun add(element: E): Boolean = c.add(element)

    override fun addAll(elements: Collection<E>): Boolean {
        val set = c
        val oldSize = set.size
        for (element in elements) {
            val sizeBefore = set.size
            val index = set.findInsertIndex(element)
            set.elements[index] = element
            // An element already in the set keeps its place in the order.
            if (set.size == sizeBefore) continue
            val nodes = set.nodes
            val tail = set.tail
            // previous slot in the low 31 bits, next slot (none yet) in the following 31 bits
            nodes[index] = (tail.toLong() and 0x7FFFFFFFL) or 0x3FFFFFFF80000000L
            if (tail != Int.MAX_VALUE) {
                // Writes the new slot into the old tail's next field, keeping its previous field
                // and top two bits.
                nodes[tail] = ((index.toLong() and 0x7FFFFFFFL) shl 31) or
                    (nodes[tail] and 0xC00000007FFFFFFFuL.toLong())
            }
            set.tail = index
            if (set.head == Int.MAX_VALUE) {
                set.head = index
            }
        }
        // True only when at least one element was new.
        return oldSize != set.size
    }

    override fun clear() = c.clear()
    override fun iterator(): MutableIterator<E> = SetWrapperIterator()
    override fun remove(element: E): Boolean = c.remove(element)

    override fun removeAll(elements: Collection<E>): Boolean {
        val set = c
        val oldSize = set.size
        for (element in elements) {
            // find the element's slot by probing the metadata groups
            val hash1 = (element?.hashCode() ?: 0) * -862048943
            val hash = hash1 xor (hash1 shl 16)
            val hash2 = hash and 0x7F
            val mask = set.capacity
            var probeOffset = (hash ushr 7) and mask
            var probeIndex = 0
            var index = -1
            probing@ while (true) {
                val metadata = set.metadata
                val slot = probeOffset shr 3
                val shift = (probeOffset and 7) shl 3
                // Reads 8 metadata bytes starting at any byte offset across two longs; when shift
                // is 0, the mask drops the second word.
                val group = (metadata[slot] ushr shift) or
                    ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
                // Marks each byte of the group that equals the tag; candidates are then compared
                // with equals.
                val matchesMask = (hash2 * 0x0101010101010101L) xor group
                var matches = matchesMask.inv() and (matchesMask - 0x0101010101010101L) and
                    0x8080808080808080uL.toLong()
                while (matches != 0L) {
                    val candidate = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                    if (set.elements[candidate] == element) {
                        index = candidate
                        break@probing
                    }
                    matches = matches and (matches - 1L)
                }
                // A group containing an empty slot ends the search, meaning the element is absent.
                if ((group and (group.inv() shl 6) and 0x8080808080808080uL.toLong()) != 0L) {
                    break
                }
                probeIndex += 8
                // The step grows by 8 each round, giving triangular probing over the masked
                // capacity.
                probeOffset = (probeOffset + probeIndex) and mask
            }
            if (index >= 0) {
                set.removeElementAt(index)
            }
        }
        return oldSize != set.size
    }

    override fun retainAll(elements: Collection<E>): Boolean = c.retainAll(elements)

    inner class SetWrapperIterator : MutableIterator<E> {
        var index = -1

        // Reads the next link before yielding, so removing the current slot does not break the
        // walk.
        @Suppress("UNCHECKED_CAST")
        val delegateIterator = kotlin.sequences.iterator<E> {
            val nodes = c.nodes
            var idx = c.head
            while (idx != Int.MAX_VALUE) {
                val next = (nodes[idx] shr 31 and 0x7FFFFFFFL).toInt()
                index = idx
                yield(c.elements[idx] as E)
                idx = next
            }
        }

        override fun hasNext(): Boolean = delegateIterator.hasNext()
        override fun next(): E = delegateIterator.next()
        // Removes the slot last yielded once; a second call before next does nothing.
        override fun remove() {
            if (index != -1) {
                c.removeElementAt(index)
                index = -1
            }
        }
    }
}
