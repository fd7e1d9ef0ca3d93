/*
 * Placement callback that lays children out in one row at y 0. It starts from an offset derived
 * from the maximum width and both paddings, and advances by each child's width plus spacing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChildLayoutFunction implements ComposeCallback {
    public final long mainAxisSize;
    public final int startPadding;
    public final int endPadding;
    public final ArrayList children;
    public final int childCount;
    public final int spacing;

    public ChildLayoutFunction(long l, int i, int i2, ArrayList list, int i3, int i4) {
        this.mainAxisSize = l;this.startPadding = i;this.endPadding = i2;this.children = list;this.childCount = i3;this.spacing = i4;
    }

    @Override
    public final Object invoke(Object value) {
        int childStartPadding;
        LayoutChild.Placer childLayoutPlaceable = (LayoutChild.Placer)value;
        childLayoutPlaceable.getClass();
        // Starting x is half of what remains of the maximum width after both paddings: width 300
        // with paddings 40 and 60 gives 100.
        childStartPadding = (ConstraintsUtils.maxWidth(this.mainAxisSize) - this.startPadding - this.endPadding) / 2;
        int index = 0;
        Iterator iterator = this.children.iterator();

        int child2CrossAxisSize;
        while(iterator.hasNext()) {
            Object item = iterator.next();
            int childIndex = index + 1;
            // Guards the int counter against wrapping negative after more than Integer.MAX_VALUE
            // children.
            if (index < 0) {
                VisibilityUtils.throwIndexOverflow();
                throw null;
            }
            LayoutChild child;
            child = (LayoutChild)item;
            LayoutChild.Placer.placeAt(childLayoutPlaceable, child, childStartPadding, 0);
            // Spacing follows every child but the last by index: two children of width 30 with
            // spacing 10, starting at 100, sit at 100 and 140.
            if (index < this.childCount - 1) {
                child2CrossAxisSize = this.spacing;
            } else {
                child2CrossAxisSize = 0;
            }
            childStartPadding += child.width + child2CrossAxisSize;
            index = childIndex;
        }

        return UnitValue.instance;
    }
}
