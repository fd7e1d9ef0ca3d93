/*
 * Forwards a MotionEvent to the wrapped view and returns whether the view handled it. Touch
 * actions go to dispatchTouchEvent, and every other masked action, such as hover or scroll, goes
 * to dispatchGenericMotionEvent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatchAction extends Lambda implements ComposeCallback {

    final TouchTarget view;

    @Override
    public final Object invoke(Object obj) {
        MotionEvent event = (MotionEvent) obj;

        boolean handled = false;

        int eventAction = event.getActionMasked();

        if (eventAction == MotionEvent.ACTION_DOWN
                || eventAction == MotionEvent.ACTION_UP
                || eventAction == MotionEvent.ACTION_MOVE
                || eventAction == MotionEvent.ACTION_CANCEL
                || eventAction == MotionEvent.ACTION_OUTSIDE
                || eventAction == MotionEvent.ACTION_POINTER_DOWN
                || eventAction == MotionEvent.ACTION_POINTER_UP) {
            // The target must be a View at runtime, or the cast throws ClassCastException.
            handled = ((View) view).dispatchTouchEvent(event);
        } else {
            handled = ((View) view).dispatchGenericMotionEvent(event);
        }

        return handled;
    }

    public TouchDispatchAction(TouchTargetView view) {
        super(1);
        this.view = view;
    }
}
