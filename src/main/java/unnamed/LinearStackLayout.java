package unnamed;

import java.util.ArrayList;

public final class LinearStackLayout implements ComposeCallback {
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
        Layout.Scope policy = (Layout.Scope) receiver;

        int index = 0;
        int width = $columns;
        for (Object element : $children) {
            int x = index++;

            // Only reachable if index overflows int.
            if (x < 0) {
                xj2.Y();
                throw null;
            }

            Layout item = (Layout) element;
            // E.g. $columns 0, $spacing 8, $rows 2, widths 100 and 50: items at x 0 and 108.
            Layout.Scope.place(policy, item, width, 0);
            // spacing goes only between items, not after the last one
            width += item.width + (x < $rows - 1 ? $spacing : 0);
        }
        return UnitValue.instance;
    }
}
