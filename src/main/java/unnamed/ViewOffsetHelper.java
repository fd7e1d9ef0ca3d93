/*
 * Keeps a view shifted from its recorded layout position: the top moves by topOffset and the left
 * goes back to layoutLeft.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {

    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int topOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // The delta is measured from the current position. For example, with layoutTop 100, a
        // current top of 130 and topOffset 20, the view moves by 20 - 30 = -10 to a top of 120.
        int top = topOffset - (view.getTop() - layoutTop);
        WeakHashMap<View, ViewInsets> weakHashMap = ViewRegistry.registry;
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(0 - (view.getLeft() - layoutLeft));
    }

    public final boolean setTopOffset(int top) {
        // Offsets are reapplied only when the value changes, and the return value reports whether
        // it did.
        if (topOffset != top) {
            topOffset = top;
            applyOffsets();
            return true;
        }
        return false;
    }
}
