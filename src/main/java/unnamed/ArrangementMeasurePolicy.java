/*
 * Measures children in one or two columns, chosen by the Columns kind in arrangement, with spacing
 * used as padding on both sides and crossSpacing as the gap between rows and between the two
 * columns. Single-column mode gives each child exactly the padded width and sums the heights.
 * Two-column mode chunks the children into rows of two, measures them at half width, and sizes
 * every row to the tallest child. Each branch passes its placeables to ListPlacement or
 * GridPlacement through scope.layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ArrangementMeasurePolicy implements MeasurePolicy {
    public final LayoutMode arrangement;
    public final float spacing;
    public final float crossSpacing;

    public ArrangementMeasurePolicy(LayoutMode arrangement, float spacing, float crossSpacing) {
        this.arrangement = arrangement;
        this.spacing = spacing;
        this.crossSpacing = crossSpacing;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List<? extends Measurable> list, long constraints) {
        // An arrangement that is not a Columns value fails this cast with ClassCastException, and
        // a Columns kind other than One or Two reaches throwNoWhenBranch.
        LayoutMode.Columns columns = (LayoutMode.Columns) this.arrangement;
        boolean singleColumn = columns.equals(LayoutMode.Columns.Kind.One.INSTANCE);
        EmptyMap alignmentLines = EmptyMap.INSTANCE;
        int i = 0;
        float crossSpacing = this.crossSpacing;
        float spacing = this.spacing;
        if (singleColumn) {
            // One item per row, stacked with a gap between rows
            int padding = (int) spacing;
            int gap = (int) crossSpacing;
            int size = list.size();
            // Inner width, e.g. maxWidth 400 with spacing 16 gives 368, which becomes both the min
            // and max width of every child.
            int width = Constraints.maxWidth(constraints) - padding * 2;
            // n children have n - 1 gaps, and the max keeps an empty list at zero instead of a
            // negative height.
            int gaps = Math.max(size - 1, 0) * gap;
            ArrayList placeables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list));
            Iterator<? extends Measurable> iterator = list.iterator();
            while (iterator.hasNext()) {
                placeables.add(iterator.next().measure(
                        Constraints.create(width, width, Constraints.minHeight(constraints), Constraints.maxHeight(constraints))));
            }
            for (Placeable placeable : (ArrayList<Placeable>) placeables) {
                i += placeable.height;
            }
            // Unlike the two-column branch, the reported width is the padded inner width, not
            // maxWidth.
            return scope.layout(width, i + gaps, alignmentLines, new ListPlacement(padding, size, gap, placeables));
        }
        if (columns.equals(LayoutMode.Columns.Kind.Two.INSTANCE)) {
            // Two items per row; an odd last item takes the full width
            int padding = (int) spacing;
            int gap = (int) crossSpacing;
            int size = list.size();
            ArrayList rows;
            if (list instanceof RandomAccess) {
                int count = list.size();
                int fullRows = count / 2;
                int partialRow = count % 2 == 0 ? 0 : 1;
                rows = new ArrayList<>(fullRows + partialRow);
                // start >= 0 stops the loop if start += 2 overflows; five items give rows [0,1],
                // [2,3] and [4].
                for (int start = 0; start >= 0 && start < count; start += 2) {
                    int rowSize = count - start;
                    if (2 <= rowSize) {
                        rowSize = 2;
                    }
                    ArrayList row = new ArrayList<>(rowSize);
                    for (int k = 0; k < rowSize; k++) {
                        row.add(list.get(k + start));
                    }
                    rows.add(row);
                }
            } else {
                rows = new ArrayList<>();
                Iterator<? extends Measurable> iterator = list.iterator();
                Iterator windows;
                if (!iterator.hasNext()) {
                    windows = EmptyIterator.INSTANCE;
                } else {
                    // Lists without random access are chunked through a windowed iterator of size
                    // 2 and step 2 instead of indexed access.
                    windows = SequenceIterators.iterator(new WindowedIteratorBlock(2, 2, (Iterator) iterator, false, true, null));
                }
                while (windows.hasNext()) {
                    rows.add((List) windows.next());
                }
            }
            int gaps = Math.max(rows.size() - 1, 0) * gap;
            int width = Constraints.maxWidth(constraints) - padding * 2;
            ArrayList placeables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list));
            for (Object item : list) {
                int next = i + 1;
                // i counts up from zero, so a negative value means the index overflowed the int
                // range.
                if (i < 0) {
                    VisibilityUtils.throwIndexOverflow();
                    throw null;
                }
                Measurable measurable = (Measurable) item;
                Placeable placeable;
                // Only the last child of an odd-sized list is measured at the full inner width;
                // with five children, index 4 takes all 368.
                if (i == list.size() - 1 && size % 2 != 0) {
                    placeable = measurable.measure(
                            Constraints.create(width, width, Constraints.minHeight(constraints), Constraints.maxHeight(constraints)));
                } else {
                    // The two columns share the inner width minus one gap: (368 - 8) / 2 = 180,
                    // and integer division drops any odd remainder.
                    int columnWidth = (width - gap) / 2;
                    placeable = measurable.measure(Constraints.copy(constraints, columnWidth, columnWidth, 0, 0, 12));
                }
                placeables.add(placeable);
                i = next;
            }
            Iterator iterator = placeables.iterator();
            if (iterator.hasNext()) {
                // Every row gets one height, that of the tallest placeable, including a full-width
                // last item.
                int rowHeight = ((Placeable) iterator.next()).height;
                while (iterator.hasNext()) {
                    int height = ((Placeable) iterator.next()).height;
                    if (rowHeight < height) {
                        rowHeight = height;
                    }
                }
                // Five children give three rows, so a tallest height of 50 with gap 8 yields 3 *
                // 50 + 2 * 8 = 166.
                int totalHeight = rows.size() * rowHeight + gaps;
                return scope.layout(Constraints.maxWidth(constraints), totalHeight, alignmentLines,
                        new GridPlacement(padding, gap, rows, placeables));
            }
            // Reached only with no children, because placeables then has no first element.
            PermissionResultHandler.throwNoSuchElement();
            return null;
        }
        ErrorLog.throwNoWhenBranch();
        return null;
    }
}
