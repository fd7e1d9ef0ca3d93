/*
 * Packs several small jobs into one Runnable class: the type byte picks the job, and target is
 * cast to the class that job works on. Types 0 to 9 each have their own case, and any other value
 * treats target as a Toolbar. A target of the wrong class for its type fails with
 * ClassCastException only when run is called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Trace;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.net.SocketTimeoutException;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run and stays fixed for the object's lifetime.
     */
    public final byte type;
    public final Object target;

    public TaskRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes the type to 9, whose case calls refresh and then invalidate on the processor.
     */
    public TaskRunnable(BitmapProcessor processor, Bitmap bitmap) {
        this.type = 9;
        this.target = processor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.appcompat.view.menu.h expandedItem = null;
        switch (this.type) {
            case 0:
                ListDeque<Action<UnitValue>> tasks = ((ComposeViewOwner) this.target).outOfFrameTasks;
                // The section is closed in finally, so a throwing task cannot leave it open; tasks
                // queued while draining are run by the same loop.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Run the queued tasks, newest first
                    while (!tasks.isEmpty()) {
                        tasks.removeLast().invoke();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 1:
                CameraController.CameraStateTracker.PendingCompleter pending = (CameraController.CameraStateTracker.PendingCompleter) this.target;
                // Only the first call hands the work to the executor
                if (!pending.completed.getAndSet(true)) {
                    pending.tracker.controller.executor.execute(new CallbackRunnable(pending, (byte) 1));
                }
                return;
            case 2:
                Runnable runnable = (Runnable) this.target;
                // Raises the calling thread's priority above the default of 0, since lower numbers
                // are more favoured; the change stays on the thread after the runnable returns.
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                return;
            case 3:
                ((WorkQueue.Task) this.target).execute();
                return;
            case 4:
                Fragment.q((Fragment) this.target);
                return;
            case 5:
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.target;
                networkStateMonitor.update();
                return;
            case 6:
                // Fail every query whose deadline has passed
                for (QueryClient.QueryGroup group : (Collection<QueryClient.QueryGroup>) ((QueryClient) this.target).pendingQueries.values()) {
                    Iterator<QueryClient.PendingQuery> it = group.queries.iterator();
                    while (it.hasNext()) {
                        QueryClient.PendingQuery query = it.next();
                        // Testing the sign of the difference, not comparing the two values, keeps
                        // the check right if nanoTime wraps around.
                        if (query.deadlineNanos - System.nanoTime() < 0) {
                            query.future.completeExceptionally(new SocketTimeoutException("Query timed out"));
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while iterating.
                            it.remove();
                        }
                    }
                }
                return;
            case 7:
                Session.Handle handle = (Session.Handle) this.target;
                // Cancels any pending timeout, closes the session only if no result arrived, then
                // clears the result.
                TimeoutTask timeout = handle.timeout;
                if (timeout != null) {
                    timeout.cancel();
                }
                if (handle.result == null) {
                    handle.session.close();
                }
                handle.result = null;
                return;
            case 8:
                AbstractMap sessions = ((SessionRegistry) this.target).sessions;
                // A null map means there are no sessions to close.
                if (sessions != null) {
                    for (Session session : (Collection<Session>) sessions.values()) {
                        session.close();
                    }
                    return;
                }
                return;
            case 9:
                BitmapProcessor processor = (BitmapProcessor) this.target;
                processor.refresh();
                processor.invalidate();
                return;
            default:
                // For any other type, when the toolbar's presenter and the item it holds are both
                // non-null, that item's action view is collapsed; otherwise nothing happens.
                Toolbar toolbar = (Toolbar) this.target;
                Toolbar.f presenter = toolbar.b0;
                if (presenter != null) {
                    expandedItem = presenter.c;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
