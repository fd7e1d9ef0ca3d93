/*
 * Runnable that performs one of three deferred actions, chosen by a type byte, against a target
 * object whose class depends on that byte.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class ConstraintRunnable implements Runnable {
    public final byte type;
    public final Object target;

    public ConstraintRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Type 0 expects a BoxListFragment, 1 a PendingUpdater and any other value a TaskHost; a
        // target of the wrong class fails with ClassCastException.
        switch (type) {
            case 0: {
                BoxListViews views = ((BoxListFragment) target).views;
                // The views holder may already be null, in which case the run does nothing.
                if (views != null) {
                    View bottomView = views.bottomView;
                    View topView = views.topView;
                    ConstraintLayout layout = views.layout;
                    Transitions.beginDelayed(layout, null);
                    ConstraintSet cSet = new ConstraintSet();
                    cSet.c(layout);
                    cSet.d(topView.getId(), 3, 3);
                    cSet.b(topView.getId(), 4);
                    cSet.d(bottomView.getId(), 4, 4);
                    cSet.b(bottomView.getId(), 3);
                    cSet.a(layout);
                    // After the set is applied, the layout's stored constraint set is cleared and
                    // a new layout pass is requested so the changed constraints are measured.
                    layout.setConstraintSet(null);
                    layout.requestLayout();
                }
                return;
            }
            case 1: {
                PendingUpdater updater = (PendingUpdater) target;
                // Clearing pending before calling update means the updater is no longer marked
                // pending while update executes.
                updater.pending = false;
                updater.update();
                return;
            }
            default: {
                TaskHost host = (TaskHost) target;
                // The work is not run here: the host is wrapped in a new task and handed to the
                // host's own dispatcher.
                host.dispatcher.dispatch(new HostTask(host));
                return;
            }
        }
    }
}
