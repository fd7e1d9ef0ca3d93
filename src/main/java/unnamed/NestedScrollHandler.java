/*
 * Extends NestedScrollParent with a pre-scroll callback that takes deltas, consumed extents, a
 * scroll type and a consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollHandler extends NestedScrollParent {

    public void onNestedPreScroll(View target, int dx, int dy, int consumedStart, int consumedEnd, int type, int[] consumed);

}
