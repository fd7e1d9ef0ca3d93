/*
 * Runnable that carries out one of several unrelated deferred actions on target, chosen by the
 * kind byte given at construction. Kinds 0 to 5 refresh a root node, finish a camera reopen,
 * release listeners, clear a camera image slot, expire timed-out queries or start a locale task on
 * a new executor. Any other kind settles a side sheet. The target must have the type that the
 * chosen case casts to, or run throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.net.SocketTimeoutException;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the case in run; values outside 0 to 5 take the side-sheet default.
     */
    public final byte kind;
    public final Object target;

    public DispatchRunnable2(final Object obj, final byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        final byte selector = kind;
        final Object lhs = target;
        switch (selector) {
            // Clears the tracker's b flag, then calls the tracker's a with its a value while the
            // drag helper is still settling; otherwise, if the sheet's h_2 is 2, passes a to the
            // sheet's s.
            default: {
                final SideSheetBehavior.c tracker = (SideSheetBehavior.c) lhs;
                tracker.b = false;
                final SideSheetBehavior sideSheetBehavior = tracker.this$0;
                final DragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.isSettling()) {
                    tracker.a(tracker.a);
                    return;
                }
                if (sideSheetBehavior.h_2 == 2) {
                    sideSheetBehavior.s(tracker.a);
                    return;
                }
                return;
            }
            case 0: {
                // Refreshes from the target's root, not from the target itself.
                RootNode.refresh(((RootNode) lhs).getRoot());
                return;
            }
            case 1: {
                final CameraImpl.Session.ReopenTask reopenTask = (CameraImpl.Session.ReopenTask) lhs;
                // A cancelled reopen does nothing. Otherwise the controller must be in REOPENING
                // or REOPENING_QUIRK, and the session's readiness picks the open or the closed
                // state.
                if (!reopenTask.cancelled) {
                    CameraUtil.checkState(null, reopenTask.session.controller.state == CameraImpl.OpenState.REOPENING || reopenTask.session.controller.state == CameraImpl.OpenState.REOPENING_QUIRK);
                    if (reopenTask.session.isReady()) {
                        reopenTask.session.controller.setOpenState(true);
                        return;
                    }
                    reopenTask.session.controller.setClosedState(true);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                final AbstractMap listeners = ((ListenerHolder) lhs).listeners;
                // A null listener map is skipped; otherwise every value in it is released, and the
                // map itself is left as it is.
                if (listeners != null) {
                    final Iterator<Releasable> iterator = listeners.values().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().release();
                    }
                }
                return;
            }
            case 3: {
                final androidx.camera.core.c camera = (androidx.camera.core.c) lhs;
                // Under camera.I, clears K and takes any image out of J before passing it to f, so
                // the slot is empty once f runs.
                synchronized (camera.I) {
                    camera.K = null;
                    final androidx.camera.core.e image = camera.J;
                    if (image != null) {
                        camera.J = null;
                        camera.f(image);
                    }
                    return;
                }
            }
            case 4: {
                final Iterator<QueryQueue.Entry> iterator2 = ((QueryQueue) lhs).pending.iterator();
                while (iterator2.hasNext()) {
                    final QueryQueue.Entry entry = iterator2.next();
                    // Compares a difference rather than deadline < now, so ordering holds across
                    // nanoTime wraparound. Expired entries fail with SocketTimeoutException and
                    // are removed through the iterator.
                    if (entry.deadline - System.nanoTime() < 0L) {
                        entry.fail(new SocketTimeoutException("Query timed out"));
                        iterator2.remove();
                    }
                }
                return;
            }
            case 5: {
                final Context context = (Context) lhs;
                // A new executor with core size 0 and at most one thread runs an AppLocalesTask of
                // kind 6 away from the calling thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new AppLocalesTask(context, (byte) 6));
                return;
            }
        }
    }
}
