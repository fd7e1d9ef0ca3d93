/*
 * Maps long keys to values in flat arrays: slot i keeps its key in keys[i], its value in values[i]
 * and its control byte in byte i%8 of metadata[i/8]. Each hash is split into a probe start and a
 * 7-bit tag. Lookups scan eight control bytes at once, compare keys only where the tag matches,
 * and stop at an empty slot. put fills an empty or deleted slot; when growthLeft is spent it
 * either rehashes in place or calls allocate with a larger capacity and reinserts every full
 * entry. A 0xFF byte at index capacity ends the table, and the first control bytes are mirrored
 * after it so reads near the end wrap around.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressing hash map from long keys to values. Every slot has a control byte in
 * {@code metadata}: 0x80 marks an empty slot, 0xFE a deleted one, and a value below 0x80
 * holds the low 7 hash bits of a full slot.
 */
public final class LongObjectHashMap<V> {
    public long[] metadata;
    public long[] keys;
    public Object[] values;
    public int capacity;
    /**
     * Counts full slots; overwriting an existing key leaves it unchanged.
     */
    public int size;
    /**
     * Counts the empty slots that may still be filled before put must rehash or grow.
     */
    public int growthLeft;

    /**
     * A negative capacity never returns normally; any other request goes through unloadedCapacity
     * before allocate builds the arrays.
     */
    public LongObjectHashMap(int capacity) {
        metadata = TypefaceDefaults.EMPTY_GROUP;
        keys = LongArrays.EMPTY;
        values = Descriptors.EMPTY_OBJECTS;
        if (capacity < 0) {
            ErrorLog.fail("Capacity must be a positive value.");
            throw null;
        }
        int newCapacity = TypefaceDefaults.unloadedCapacity(capacity);
        allocate(newCapacity);
    }

    /**
     * Marks every control byte empty and nulls the values; keys stay in place because only control
     * bytes decide which slots are full. The shared EMPTY_GROUP array is not written.
     */
    public final void clear() {
        size = 0;
        long[] ma = metadata;
        long[] empty = TypefaceDefaults.EMPTY_GROUP;
        if (ma != empty) {
            IntUtils.fill(metadata, -9187201950435737472L);
            long[] ma2 = metadata;
            int i = capacity >> 3;
            // fill also erased the sentinel, so byte (capacity & 7) of metadata[capacity >> 3] is
            // set back to 0xFF.
            ma2[i] = (ma2[i] & ~(255L << ((capacity & 7) << 3))) | (255L << ((capacity & 7) << 3));
        }
        IntUtils.clearRange(values, 0, capacity);
        growthLeft = TypefaceDefaults.loadedCapacity(capacity) - size;
    }

    /**
     * Returns the first slot on the probe path from insertAt & capacity whose byte is empty (0x80)
     * or deleted (0xFE); the loop has no other exit, so such a slot must exist.
     */
    public final int findInsertSlot(int insertAt) {
        int probeOffset = insertAt & capacity;
        int step = 0;
        while (true) {
            long[] ma = metadata;
            int i = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long sh = ma[i] >>> shift;
            // Builds the eight control bytes starting at probeOffset from two adjacent longs; when
            // shift is 0 the mask -shift >> 63 is zero and discards ma[i+1] << 64, which Java
            // treats as a shift by 0.
            long loadedMetadata = (ma[i + 1] << (64 - shift)) & (-(long) shift >> 63) | sh;
            // Shifting left by 7 lines up each byte's bit 0 with its bit 7, so only bytes with the
            // top bit set and the low bit clear are flagged: 0x80 and 0xFE, but not the 0xFF
            // sentinel or full tags.
            long maskEmpty = loadedMetadata & (~(loadedMetadata << 7)) & 0x8080808080808080L;
            if (maskEmpty != 0) {
                // Trailing zeros divided by 8 give the byte's position in the group; for example,
                // mask 0x8000 gives 15 >> 3 = 1.
                return (int) ((long) probeOffset + (Long.numberOfTrailingZeros(maskEmpty) >> 3) & capacity);
            }
            step += 8;
            // The step grows by 8 each round; starting at offset 5 with capacity 31, the next
            // groups start at 13, then 29, then (29 + 24) & 31 = 21.
            probeOffset = (int) ((long) probeOffset + step & (long) capacity);
        }
    }

    public final boolean containsKey(long key) {
        // The hash is mixed by a multiply and a shift-xor; the bits above the lowest 7 choose the
        // probe start, and the lowest 7 become the tag h2 stored in the control bytes.
        int hash = Long.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int shifted = hash >>> 7;
        long h2 = hash & 0x7f;
        int probeOffset = shifted & capacity;
        int step = 0;
        while (true) {
            long[] ma = metadata;
            int i = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long sh = ma[i] >>> shift;
            long loadedMetadata = (ma[i + 1] << (64 - shift)) & (-(long) shift >> 63) | sh;
            // Multiplying h2 by 0x0101010101010101 repeats it in all eight bytes, so the xor
            // zeroes exactly those bytes whose tag equals h2.
            long matchFilter = loadedMetadata ^ (h2 * 72340172838076673L);
            // The subtract-and-mask test flags zero bytes, and through borrows it may also flag a
            // byte above a true match; each candidate is confirmed by comparing keys, so this only
            // costs an extra compare.
            long maskFullSlots =
                    (matchFilter - 72340172838076673L) & (~matchFilter) & 0x8080808080808080L;
            // This tests bit 1 rather than bit 0, so only 0x80 counts as empty: deleted slots
            // (0xFE) do not end the search, because the key may sit further along the probe path.
            long maskEmpty = loadedMetadata & (~(loadedMetadata << 6)) & 0x8080808080808080L;
            while (true) {
                if (maskFullSlots != 0) {
                    int matchOffset =
                            (int)
                                    ((long) probeOffset
                                            + (Long.numberOfTrailingZeros(maskFullSlots) >> 3)
                                            & capacity);
                    if (keys[matchOffset] == key) {
                        return true;
                    }
                    // Clears the lowest flagged byte so that the next candidate in this group is
                    // tried.
                    maskFullSlots &= maskFullSlots - 1;
                    continue;
                }
                // Once every candidate in the group has failed, an empty slot proves the key is
                // absent.
                if (maskEmpty != 0) {
                    return false;
                }
                step += 8;
                probeOffset = (int) ((long) probeOffset + (long) step & (long) capacity);
                break;
            }
        }
    }

    /**
     * Uses the same probe as containsKey; a null result cannot tell a missing key from a key
     * mapped to null.
     */
    public final V get(long key) {
        int hash = Long.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int shifted = hash >>> 7;
        long h2 = hash & 0x7f;
        int probeOffset = shifted & capacity;
        int step = 0;
        while (true) {
            long sh =
                    metadata[probeOffset >> 3] >>> ((probeOffset & 7) << 3);
            long loadedMetadata =
                    (metadata[(probeOffset >> 3) + 1] << (64 - ((probeOffset & 7) << 3)))
                                    & (-(long) ((probeOffset & 7) << 3) >> 63)
                            | sh;
            long matchFilter = loadedMetadata ^ (h2 * 72340172838076673L);
            long maskFullSlots =
                    (matchFilter - 72340172838076673L) & (~matchFilter) & 0x8080808080808080L;
            long maskEmpty = loadedMetadata & (~(loadedMetadata << 6)) & 0x8080808080808080L;
            while (true) {
                if (maskFullSlots != 0) {
                    int matchOffset =
                            (int)
                                    ((long) probeOffset
                                            + (Long.numberOfTrailingZeros(maskFullSlots) >> 3)
                                            & capacity);
                    if (keys[matchOffset] == key) return (V) values[matchOffset];
                    maskFullSlots &= maskFullSlots - 1;
                    continue;
                }
                if (maskEmpty != 0) return null;
                step += 8;
                probeOffset = (int) ((long) probeOffset + (long) step & (long) capacity);
                break;
            }
        }
    }

    /**
     * The value comes before the key. An existing key has its value overwritten; otherwise the
     * first empty or deleted slot on the key's probe path is claimed.
     */
    public final void put(V value, long key) {
        int hash = Long.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int shifted = hash >>> 7;
        int insertionSlot = shifted;
        long h2 = hash & 0x7f;
        int probeOffset = shifted & capacity;
        int step = 0;
        search:
        while (true) {
            long[] ma = metadata;
            int i = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long sh = ma[i] >>> shift;
            long loadedMetadata = (ma[i + 1] << (64 - shift)) & (-(long) shift >> 63) | sh;
            long matchFilter = loadedMetadata ^ (h2 * 72340172838076673L);
            long maskFullSlots =
                    (matchFilter - 72340172838076673L) & (~matchFilter) & 0x8080808080808080L;
            long maskEmpty = loadedMetadata & (~(loadedMetadata << 6)) & 0x8080808080808080L;
            while (true) {
                if (maskFullSlots != 0) {
                    int matchOffset =
                            (int)
                                    ((long) probeOffset
                                            + (Long.numberOfTrailingZeros(maskFullSlots) >> 3)
                                            & capacity);
                    if (keys[matchOffset] == key) {
                        insertionSlot = matchOffset;
                        break search;
                    }
                    maskFullSlots &= maskFullSlots - 1;
                    continue;
                }
                if (maskEmpty != 0) {
                    insertionSlot = findInsertSlot(insertionSlot);
                    // A deleted slot can be reused even when growthLeft is 0, because filling it
                    // removes no empty slot that lookups rely on to stop.
                    if (growthLeft == 0
                            && ((metadata[insertionSlot >> 3] >>> ((insertionSlot & 7) << 3)) & 255)
                                    != 254) {
                        // Rehashing in place happens only above capacity 8 and when the table is
                        // at most 25/32 full: with capacity 15, size 11 gives 352 <= 375 and
                        // rehashes, while size 12 gives 384 > 375 and grows.
                        if (capacity > 8
                                && Long.compareUnsigned(size * 32L, (capacity * 25L)) <= 0) {
                            // Rehash in place to reclaim deleted slots
                            long[] m = metadata;
                            int cap = capacity;
                            long[] ks = keys;
                            Object[] vs = values;
                            int index, shift2;
                            for (int idx = 0, nonControlBytesUpperBound = cap + 7 >> 3;
                                    idx < nonControlBytesUpperBound;
                                    ++idx) {
                                long v = m[idx];
                                long mask = v & 0x8080808080808080L;
                                // Converts a whole long at once: for a full byte ~mask gives 0xFF,
                                // masked to 0xFE (still to be placed); for a byte with its top bit
                                // set, 0x7F + 0x01 = 0x80 (empty).
                                m[idx] = 0xFEFEFEFEFEFEFEFEL & (~mask + (mask >>> 7));
                            }
                            // The conversion also cleared the sentinel, so 0xFF is restored in the
                            // top byte of the second-to-last long and the first long is mirrored
                            // into the last one.
                            int restoredIndex = ArrayUtils.lastIndex(m);
                            int lastControlByteStart = restoredIndex - 1;
                            m[lastControlByteStart] =
                                    (m[lastControlByteStart] & 72057594037927935L)
                                                    | -72057594037927936L
                                            ;
                            m[restoredIndex] = m[0];
                            // Empty slots are skipped; each slot still marked 0xFE holds an entry
                            // that is placed again.
                            for (int idx = 0; idx != cap; ++idx) {

                                if (((m[(index = idx >> 3)]
                                                        >>> (shift2 = (idx & 7) << 3))
                                                & 255)
                                        == 128) continue;
                                if (((m[index] >> shift2) & 255) != 254) continue;
                                int hash2 = Long.hashCode(ks[idx]) * -862048943;
                                hash2 ^= hash2 << 16;
                                int probeOffset2 = hash2 >>> 7;
                                int insertIndex = findInsertSlot(probeOffset2);
                                long newCtrl = hash2 & 127;
                                int origin = probeOffset2 & cap;
                                int offset = insertIndex - origin & cap;
                                int offset2 = idx - origin & cap;
                                // When the new slot falls in the same probe group as the current
                                // one, measured from the key's probe start, the entry stays where
                                // it is and only its tag is written.
                                if (offset / 8 == offset2 / 8) {
                                    long ctrl = (m[index] & ~(255L << shift2)) | (newCtrl << shift2);
                                    m[index] = ctrl;
                                    m[m.length - 1] =
                                            (m[0] & 72057594037927935L)
                                                            | -9223372036854775808L
                                                    ;
                                    continue;
                                }
                                if (((m[(index = insertIndex >> 3)]
                                                        >>> (shift2 = (insertIndex & 7) << 3))
                                                & 255)
                                        == 128) {
                                    // The target is empty: the entry moves there and its old slot
                                    // becomes empty.
                                    long ctrl = (m[index] & ~(255L << shift2)) | (newCtrl << shift2);
                                    m[index] = ctrl;
                                    ctrl = m[idx >> 3];
                                    shift2 = (idx & 7) << 3;
                                    ctrl = (ctrl & ~(255L << shift2)) | (128L << shift2);
                                    m[idx >> 3] = ctrl;
                                    ks[insertIndex] = ks[idx];
                                    ks[idx] = 0L;
                                    vs[insertIndex] = vs[idx];
                                    vs[idx] = null;
                                } else {
                                    // The target still holds an unplaced entry (0xFE): the two
                                    // entries swap, and idx is decremented so the entry now in
                                    // this slot is placed next.
                                    long ctrl = (m[index] & ~(255L << shift2)) | (newCtrl << shift2);
                                    m[index] = ctrl;
                                    long k2 = ks[insertIndex];
                                    ks[insertIndex] = ks[idx];
                                    ks[idx] = k2;
                                    Object v2 = vs[insertIndex];
                                    vs[insertIndex] = vs[idx];
                                    vs[idx] = v2;
                                    --idx;
                                }
                                m[m.length - 1] =
                                        (m[0] & 72057594037927935L)
                                                        | -9223372036854775808L
                                                ;
                            }
                            // The former deleted slots are empty again, so the budget is
                            // recomputed from size.
                            growthLeft =
                                    TypefaceDefaults.loadedCapacity(capacity) - size;
                        } else {
                            // Grow the table and reinsert all full slots
                            int newCapacity =
                                    TypefaceDefaults.nextCapacity(capacity);
                            long[] oldMetadata = metadata;
                            long[] oldKeys = keys;
                            Object[] oldValues = values;
                            int previousCapacity = capacity;
                            allocate(newCapacity);

                            long[] newMetadata = metadata;
                            long[] newKeys = keys;
                            Object[] newValues = values;
                            int newCap = capacity;
                            int oldIndex = 0;

                            while (oldIndex < previousCapacity) {
                                long maskItemsThatAreFull = oldMetadata[oldIndex >> 3];
                                maskItemsThatAreFull >>>= (oldIndex % 8) << 3;
                                // Bytes of 0x80 or above are empty, deleted or the sentinel, so
                                // only full slots are copied; size is unchanged, and allocate has
                                // already subtracted it from growthLeft.
                                if ((maskItemsThatAreFull & 255) >= 128) {
                                    ++oldIndex;
                                    continue;
                                }

                                long key2 = oldKeys[oldIndex];
                                int hash2 = Long.hashCode(key2) * -862048943;
                                hash2 ^= hash2 << 16;
                                int origin = hash2 >>> 7;
                                int targetIndex = findInsertSlot(origin);
                                long newCtrl = hash2 & 127;
                                newMetadata[((targetIndex - 7 & newCap) + (newCap & 7)) >> 3] =
                                        newMetadata[targetIndex >> 3] =
                                                (newMetadata[targetIndex >> 3]
                                                                & ~(255L << ((targetIndex & 7) << 3)))
                                                        | (newCtrl << ((targetIndex & 7) << 3));
                                newKeys[targetIndex] = key2;
                                newValues[targetIndex] = oldValues[oldIndex];
                                ++oldIndex;
                            }
                        }
                        // The layout changed, so the slot is found again from the key's probe
                        // start.
                        insertionSlot = findInsertSlot(shifted);
                    }
                    ++size;
                    // Only filling an 0x80 slot uses up growth; reusing a deleted slot does not.
                    growthLeft -=
                            (metadata[insertionSlot >> 3] >>> (((insertionSlot % 8) << 3)) & 255)
                                            == 128
                                    ? 1
                                    : 0;
                    long[] m = metadata;
                    long l = m[insertionSlot >> 3] & ~(255L << ((insertionSlot & 7) << 3));
                    long cap = h2 << ((insertionSlot & 7) << 3);
                    // Stores the tag and copies the slot's long to the mirror index ((slot - 7) &
                    // capacity) + (capacity & 7); with capacity 7, slot 3 gives 4 + 7 = 11, so the
                    // first long is copied into the last one, while for slot 7 the index is the
                    // slot's own long.
                    m[((insertionSlot - 7 & capacity) + (capacity & 7)) >> 3] =
                            m[insertionSlot >> 3] = l | cap;
                    break search;
                }
                step += 8;
                probeOffset = (int) ((long) probeOffset + (long) step & (long) capacity);
                break;
            }
        }
        // Reached both for an overwrite and for a new entry.
        keys[insertionSlot] = key;
        values[insertionSlot] = value;
    }

    public final void allocate(int newCapacity) {
        int n = 0;
        // A request of 0 or less gives capacity 0 and the shared EMPTY_GROUP; any positive request
        // gives at least 7 slots.
        if (newCapacity > 0) n = Math.max(7, TypefaceDefaults.normalizeCapacity(newCapacity));
        capacity = n;
        int n2 = capacity;
        long[] ls;
        if (n2 != 0) {
            // Makes room for capacity + 1 control bytes plus mirrors, rounded up to whole longs:
            // capacity 7 gives (22 & -8) >> 3 = 2 longs, and capacity 15 gives 3.
            int groupCount = ((n2 + 15) & -8) >> 3;
            ls = new long[groupCount];
            Arrays.fill(ls, 0, groupCount, -9187201950435737472L);
        } else {
            ls = TypefaceDefaults.EMPTY_GROUP;
        }
        metadata = ls;
        int n3 = capacity;
        // Places 0xFF at index capacity: findInsertSlot never returns it, and lookups never treat
        // it as empty.
        ls[n3 >> 3] &= ~(255L << ((n3 & 7) << 3));
        long[] ls2 = metadata;
        int n4 = capacity;
        ls2[n4 >> 3] |= 255L << ((n4 & 7) << 3);
        // Uses the current size, so a grow that reinserts the existing entries starts with the
        // correct budget.
        growthLeft = TypefaceDefaults.loadedCapacity(capacity) - size;
        keys = new long[capacity];
        values = new Object[capacity];
    }

    @Override
    public final String toString() {
        if (size == 0) return "{}";
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        int index = 0;
        int lastGroup = metadata.length - 2;
        for (int i = 0; i <= lastGroup; ++i) {
            long island = metadata[i];
            // Flags the empty and deleted bytes; when all eight are flagged, the long holds no
            // entries and is skipped.
            long maskFull = island & (~(island << 7)) & 0x8080808080808080L;

            if (maskFull != 0x8080808080808080L) {
                // ~(i - lastGroup) >>> 31 is 1 only when i equals lastGroup, so the last scanned
                // long yields 7 slots and every other long yields 8.
                int n = 8 - (~(i - lastGroup) >>> 31);
                for (int j = 0; j < n; ++j) {
                    if ((island & 255) < 128) {
                        long key = keys[i * 8 + j];
                        Object value = values[i * 8 + j];
                        sb.append(key);
                        sb.append("=");
                        // A value that is this map itself prints as (this), which avoids endless
                        // recursion.
                        sb.append(value == this ? "(this)" : value);
                        ++index;
                        // Comparing the printed count against size keeps a separator off the last
                        // entry.
                        if (index < size) {
                            sb.append(", ");
                        }
                    }
                    island >>= 8;
                }
                if (n != 8) {
                    break;
                }
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * With equal sizes and unique keys, finding every entry of this map in other with an equal
     * value shows that both maps hold the same entries.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongObjectHashMap)) {
            return false;
        }
        LongObjectHashMap map = (LongObjectHashMap) other;
        if (map.size != size) {
            return false;
        }
        long[] keysCopy;
        Object[] valuesCopy;
        keysCopy = keys;
        valuesCopy = values;
        long[] oldMetadata;
        oldMetadata = metadata;
        int i = 0;
        while (true) {
            long mask;
            if (i >= oldMetadata.length - 1) break;
            long island = oldMetadata[i];
            long maskFull = island & (~(island << 7)) & 0x8080808080808080L;
            if (maskFull != 0x8080808080808080L) {
                int step = 8 - (~(i - (oldMetadata.length - 2)) >>> 31);
                for (int j = 0;
                        j < step;
                        ++j, island >>= 8) {
                    mask = island & 255;
                    if (mask < 128) {
                        Object first = valuesCopy[i * 8 + j];
                        Object second = map.get(keysCopy[i * 8 + j]);
                        // A null value matches only when other maps the key to null, which get
                        // alone cannot tell apart from absence.
                        if (first == null) {
                            if (second != null
                                    || !map.containsKey(keysCopy[i * 8 + j])) {
                                return false;
                            }
                            continue;
                        }
                        if (!first.equals(second)) {
                            return false;
                        }
                    }
                }
                if (step != 8) {
                    return true;
                }
            }
            ++i;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums Long.hashCode(key) ^ value hash over the full slots, counting a null value as 0;
        // because addition ignores order, maps that are equal hash the same whatever their slot
        // layout.
        int accumulator = 0;
        long[] keysCopy;
        Object[] valuesCopy;
        keysCopy = keys;
        valuesCopy = values;
        long[] oldMetadata;
        oldMetadata = metadata;
        int i = 0;
        while (true) {
            long mask;
            if (i >= oldMetadata.length - 1) break;
            long island = oldMetadata[i];
            long maskFull = island & (~(island << 7)) & 0x8080808080808080L;
            if (maskFull != 0x8080808080808080L) {
                int step = 8 - (~(i - (oldMetadata.length - 2)) >>> 31);
                for (int j = 0;
                        j < step;
                        ++j, island >>= 8) {
                    mask = island & 255;
                    if (mask < 128) {
                        Object value = valuesCopy[i * 8 + j];
                        int keyHash =
                                Long.hashCode(
                                        keysCopy[i * 8 + j]);
                        accumulator += keyHash ^ (value != null ? value.hashCode() : 0);
                    }
                }
                if (step != 8) {
                    return accumulator;
                }
            }
            ++i;
        }
        return accumulator;
    }
}
