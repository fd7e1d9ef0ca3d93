/*
 * Walks every ComposeHostView in the shared ViewList while holding that list's lock. On API 30 and
 * up, it posts a ViewRefreshRunnable to each view. Below that, it sets each view's
 * showLayoutBounds from ComposeHostView.Settings and posts DispatchRunnable2 only to views whose
 * value changed.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class LayoutBoundsRefresher implements Runnable {

    @Override
    public final void run() {
        ViewList views = ComposeHostView.instances;
        synchronized (views) {
            boolean legacy = Build.VERSION.SDK_INT < 30;
            int size = views.size;
            Object[] items = views.items;
            if (!legacy) {
                for (int i = 0; i < size; i++) {
                    View view = (ComposeHostView) items[i];
                    view.post(new ViewRefreshRunnable(view, (byte) 0));
                }
            } else {
                for (int i = 0; i < size; i++) {
                    ComposeHostView view2 = (ComposeHostView) items[i];
                    boolean showLayoutBounds = view2.getShowLayoutBounds();
                    Class<?> cls = ComposeHostView.reflectedClass;
                    view2.setShowLayoutBounds(ComposeHostView.Settings.showLayoutBounds());
                    // Compares against the value read before setShowLayoutBounds, so unchanged
                    // views get no extra post.
                    if (showLayoutBounds != view2.getShowLayoutBounds()) {
                        view2.post(new DispatchRunnable2(view2, (byte) 0));
                    }
                }
            }
            UnitValue unit = UnitValue.instance;
        }
    }
}
