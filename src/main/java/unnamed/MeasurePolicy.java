/*
 * Layout contract whose one required method measures items under constraints; the four
 * intrinsic-size defaults derive widths and heights from that same method. Each default wraps
 * every item in an IntrinsicItemWrapper tagged Min or Max and Width or Height. It then measures
 * the wrappers through an IntrinsicScopeAdapter that keeps the caller's layout direction and reads
 * one dimension of the result. Implementers therefore get intrinsics without writing them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface MeasurePolicy {

    LayoutResult measure(LayoutScope scope, List<? extends LayoutItem> measurables, long constraints);

    default int maxIntrinsicWidth(IntrinsicScope scope, List<? extends IntrinsicItem> measurables, int height) {
        // The list is presized to the item count. An empty list still reaches measure, which then
        // decides the size.
        ArrayList wrapped = new ArrayList(measurables.size());

        int size = measurables.size();

        for (int index = 0; index < size; ++index) {
            IntrinsicItem measurable = measurables.get(index);
            wrapped.add(new IntrinsicItemWrapper(measurable, MinMax.Max, WidthHeight.Width));
        }

        // Only the given height goes into the constraints, and the result's width is returned as
        // the maximum intrinsic width.
        long constraints = ConstraintsHelper.create(0, height, 7);
        LayoutResult result = measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), wrapped, constraints);
        return result.getWidth();
    }

    default int minIntrinsicWidth(IntrinsicScope scope, List<? extends IntrinsicItem> measurables, int height) {
        ArrayList wrapped = new ArrayList(measurables.size());

        int size = measurables.size();

        for (int index = 0; index < size; ++index) {
            IntrinsicItem measurable = measurables.get(index);
            wrapped.add(new IntrinsicItemWrapper(measurable, MinMax.Min, WidthHeight.Width));
        }

        // Same path as maxIntrinsicWidth, but the wrappers are tagged Min, so the returned width
        // is the minimum.
        LayoutResult result = measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()),
                wrapped,
                ConstraintsHelper.create(0, height, 7));

        return result.getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, List<? extends IntrinsicItem> measurables, int width) {
        ArrayList wrapped = new ArrayList(measurables.size());

        int size = measurables.size();

        for (int index = 0; index < size; ++index) {
            IntrinsicItem measurable = measurables.get(index);
            wrapped.add(new IntrinsicItemWrapper(measurable, MinMax.Max, WidthHeight.Height));
        }

        // Here the width goes into the constraints and the result's height is read back.
        LayoutResult result = measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), wrapped, ConstraintsHelper.create(width, 0, 13));

        return result.getHeight();
    }

    default int minIntrinsicHeight(IntrinsicScope scope, List<? extends IntrinsicItem> measurables, int width) {
        ArrayList wrapped = new ArrayList(measurables.size());

        int size = measurables.size();

        for (int index = 0; index < size; ++index) {
            IntrinsicItem measurable = measurables.get(index);
            wrapped.add(new IntrinsicItemWrapper(measurable, MinMax.Min, WidthHeight.Height));
        }

        // Mirror of maxIntrinsicHeight with Min-tagged wrappers, yielding the minimum height for
        // the given width.
        LayoutResult result = measure(new IntrinsicScopeAdapter(scope, scope.getLayoutDirection()), wrapped, ConstraintsHelper.create(width, 0, 13));

        return result.getHeight();
    }
}
