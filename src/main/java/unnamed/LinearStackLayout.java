/*
 * Placement callback that puts its children in one row at y 0, in list order. Each child goes at a
 * running x that starts at $columns. After each child, x grows by the child's width, plus $spacing
 * while the child's index is below $rows minus one.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LinearStackLayout implements Function1 {
    public final int $columns;
    public final ArrayList $children;
    public final int $spacing;
    public final int $rows;

    public LinearStackLayout(int columns, int rows, int spacing, ArrayList children) {
        this.$columns = columns;
        this.$children = children;
        this.$rows = rows;
        this.$spacing = spacing;
    }

    @Override
    public final Object invoke(Object receiver) {
        Placeable.PlacementScope policy = (Placeable.PlacementScope) receiver;

        int index = 0;
        int width = $columns;
        for (Object element : $children) {
            // index is advanced after the copy, so x is the zero-based position; it goes negative
            // only if the count overflows int.
            int x = index++;

            if (x < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Placeable item = (Placeable) element;
            policy.place(item, width, 0, 0f);
            // spacing goes only between items, not after the last one
            width += item.getWidth() + (x < $rows - 1 ? $spacing : 0);
        }
        return Unit.INSTANCE;
    }
}
