/*
 * Android focus helpers. One computes a child's focused rectangle relative to an ancestor, one
 * requests focus in a direction with several fallbacks, and two map between codes 1 to 6 and View
 * focus directions in both directions. The static buffers are shared by every call, which expects
 * calls to run one at a time.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public final class FocusUtils {

    /**
     * Filled in turn by getLocationInWindow for the child and the ancestor; the child's
     * coordinates are copied out before the ancestor overwrites them.
     */
    public static final int[] locationBuffer = new int[2];

    public static final Rect focusRectBuffer = new Rect();

    /**
     * Example: child at window (100,200), ancestor at (40,50), focused rect (5,10,25,40) gives
     * left 65, top 160, right 85, bottom 190.
     */
    public static final wi4 relativeFocusRect(View childView, View ancestor) {
        childView.getLocationInWindow(locationBuffer);
        int childX = locationBuffer[0];
        int childY = locationBuffer[1];
        ancestor.getLocationInWindow(locationBuffer);
        int ancestorX = locationBuffer[0];
        int ancestorY = locationBuffer[1];
        int dY = childY - ancestorY;
        Rect focusRect = focusRectBuffer;
        childView.getFocusedRect(focusRect);
        float left = (float) (childX - ancestorX) + (float) focusRect.left;
        float top = (float) dY + (float) focusRect.top;
        float right = left + (float) focusRect.width();
        float bottom = (float) dY + (float) focusRect.top + (float) focusRect.height();
        return new wi4(left, top, right, bottom);
    }

    /**
     * A null direction means a plain requestFocus. A non-group view gets a directional request. A
     * group that is already focused returns true without any request, and a focusable group
     * without focus requests focus itself. After that come o7's own handling, a FocusFinder search
     * from beforeFrom, and finally a search from the focused descendant.
     */
    public static final boolean requestFocusWithDirection(View view,
                                                           Integer direction,
                                                           Rect beforeFrom) {
        boolean doRequest;
        View nf;
        if (direction == null) {
            doRequest = view.requestFocus();
        } else if (!(view instanceof ViewGroup)) {
            doRequest = view.requestFocus(direction, beforeFrom);
        } else {
            ViewGroup vg = (ViewGroup) view;
            if (vg.isFocused()) {
                doRequest = true;
            } else {
                boolean focusable = vg.isFocusable();
                if (focusable && !vg.hasFocus()) {
                    doRequest = vg.requestFocus(direction, beforeFrom);
                } else if (view instanceof o7) {
                    doRequest = ((o7) view).requestFocus(direction, beforeFrom);
                } else if (beforeFrom != null) {
                    // If the search from the previous rectangle finds no target, the group is
                    // asked for focus itself.
                    nf = FocusFinder.getInstance().findNextFocusFromRect(vg, beforeFrom, direction);
                    if (nf != null) {
                        doRequest = nf.requestFocus(direction, beforeFrom);
                    } else {
                        doRequest = vg.requestFocus(direction, beforeFrom);
                    }
                } else {
                    // A search starts from the currently focused descendant, or from nothing when
                    // focus is outside the group.
                    View f = vg.hasFocus() ? vg.findFocus() : null;
                    nf = FocusFinder.getInstance().findNextFocus(vg, f, direction);
                    if (nf != null) {
                        doRequest = nf.requestFocus(direction);
                    } else {
                        doRequest = view.requestFocus(direction);
                    }
                }
            }
        }
        return doRequest;
    }

    /**
     * Maps 5 to up, 6 to down, 3 to left, 4 to right, 1 to forward and 2 to backward; any other
     * code gives null.
     */
    public static final Integer keyCodeToDirection(int keyCode) {
        if (keyCode == 5) {
            return View.FOCUS_UP;
        }
        if (keyCode == 6) {
            return View.FOCUS_DOWN;
        }
        if (keyCode == 3) {
            return View.FOCUS_LEFT;
        }
        if (keyCode == 4) {
            return View.FOCUS_RIGHT;
        }
        if (keyCode == 1) {
            return View.FOCUS_FORWARD;
        }
        if (keyCode == 2) {
            return View.FOCUS_BACKWARD;
        }

        return null;
    }

    /**
     * Inverse of keyCodeToDirection, wrapping the code in an mx1; unknown directions give null.
     */
    public static final mx1 directionToWrapper(int direction) {
        mx1 key;
        switch (direction) {
            case View.FOCUS_UP:
                key = new mx1(5);
                break;

            case View.FOCUS_DOWN:
                key = new mx1(6);
                break;

            case View.FOCUS_LEFT:
                key = new mx1(3);
                break;

            case View.FOCUS_RIGHT:
                key = new mx1(4);
                break;

            case View.FOCUS_FORWARD:
                key = new mx1(1);
                break;

            case View.FOCUS_BACKWARD:
                key = new mx1(2);
                break;

            default:
                key = null;
        }
        return key;
    }
}
