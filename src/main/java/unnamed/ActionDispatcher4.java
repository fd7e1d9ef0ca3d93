package unnamed;

import java.util.Set;

public final class ActionDispatcher4 implements c52 {
    public final byte id;
    public final Object target;

    public ActionDispatcher4(Object target, byte id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object E(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                ym3 observer = (ym3) this.target;
                Set applied = (Set) obj;
                // Both tables are walked and pending is emptied under observer.a, so they change
                // together.
                synchronized (observer.a) {
                    cz4 scopes = observer.b;
                    xm3 action = new xm3(applied, observer);
                    zz5.c(1, action);
                    // Walk the occupied slots of the hash table, eight control bytes per word.
                    Object[] keys = scopes.b;
                    long[] metadata = scopes.a;
                    // The last word of metadata is never visited; the walk ends at index length -
                    // 2.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A word is skipped only when all eight bytes have the high bit set
                            // and the low bit clear, so none of its slots is occupied.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // This gives 8 for every word before lastIndex and 7 at lastIndex.
                                // For example, group 3 with lastIndex 3 gives ~0 >>> 31 = 1, so 7.
                                int count = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A control byte below 128 marks an occupied slot; its key is
                                    // at group * 8 + slot.
                                    if ((word & 0xffL) < 128L) {
                                        action.x(keys[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // A short count only happens at lastIndex, so this ends the walk.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                    jo3 pending = observer.d;
                    Object[] elements = pending.b;
                    long[] pendingMetadata = pending.a;
                    int pendingLastIndex = pendingMetadata.length - 2;
                    if (pendingLastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long word = pendingMetadata[group];
                            // Same skip rule and slot layout as the walk above.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - pendingLastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((q35) elements[(group << 3) + slot]).j(u26.a);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == pendingLastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Runs only after every pending element has been visited.
                    observer.d.b();
                }
                return u26.a;
            }
            default: {
                // Any id other than 0 takes this branch, always passing offset 0L.
                gu aligner = (gu) this.target;
                xl2 item = (xl2) obj;
                vz2 layout = (vz2) obj2;
                long position = aligner.a(0L, item.a, layout);
                return new ql2(position);
            }
        }
    }
}
