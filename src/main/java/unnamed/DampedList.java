/*
 * ItemList of ListItem whose damping is 0.85 only when built with the no-argument constructor; the
 * other constructors leave it at 0.
 */
package unnamed;

import java.util.List;

public final class DampedList extends ItemList<ListItem> {
    public float damping;

    public DampedList() {
        this.damping = 0.85f;
    }

    public DampedList(int ignored) {
        super(0);
    }

    public DampedList(List<ListItem> list) {
        super(list);
    }
}
