/*
 * Cancels pending input on the activity's decor view each time the observed lifecycle reports
 * ON_STOP.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Cancels the pending input events of the activity's decor view once the activity stops.
 */
public final class ActivityStopInputCanceller implements LifecycleEventObserver {
    public final ComponentActivity activity;

    public ActivityStopInputCanceller(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_STOP acts. With no window, or when peekDecorView returns null because no decor
        // view exists yet, nothing is done.
        if (event == Lifecycle.Event.ON_STOP) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    decorView.cancelPendingInputEvents();
                }
            }
        }
    }
}
