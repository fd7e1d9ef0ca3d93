/*
 * Wraps a list of ge4 records. Factory.fromSource returns the shared EMPTY instance when the
 * source's l() is zero. Otherwise it returns a new ItemList over the source's m() list, which must
 * not be null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ItemList {
    public static final ItemList EMPTY = new ItemList(qj1.a);
    public final List<ge4> items;

    public ItemList(List<ge4> infos) {
        this.items = infos;
    }

    public static final class Factory {
        public static ItemList fromSource(he4 proto) {
            if (proto.l() == 0) {
                return EMPTY;
            }
            List<ge4> recordList = proto.m();
            Objects.requireNonNull(recordList);
            return new ItemList(recordList);
        }
    }
}
