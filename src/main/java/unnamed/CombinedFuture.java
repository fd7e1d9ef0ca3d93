/*
 * Combines a list of k63 futures into one future whose value is the list of their results. The
 * constructor reserves one null slot per input and attaches an ItemCompletionListener carrying
 * that input's index. The remaining counter starts at the input count. The combined result is
 * delivered through the completer into the adapted future that get, isDone and cancel consult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture<V> implements k63 {

    public final f70.AdaptedFuture future;
    public final boolean allMustSucceed;

    public f70.Setter<List<V>> completer;

    public ArrayList futures;
    public ArrayList values;

    public final AtomicInteger remaining;

    @Override
    public final Object get(final long timeout, final TimeUnit unit) throws InterruptedException, TimeoutException {
        // The timed get goes straight to the combined future and does not first wait on each input
        // the way get() does.
        return (List) future.delegate.get(timeout, unit);
    }

    public CombinedFuture(final ArrayList futures, final boolean allMustSucceed, final TaskExecutor taskExecutor) {
        super();
        this.futures = futures;
        // This sets only the capacity; the list stays empty until the null placeholders are added
        // below.
        values = new ArrayList(futures.size());
        this.allMustSucceed = allMustSucceed;
        remaining = new AtomicInteger(futures.size());
        future = f70.adapt(new CompleterAttacher(this));
        // Registers a completion task on the combined future that runs on the default executor.
        a(new DispatchRunnable4(this, (byte) 0), TaskExecutor.getDefault());
        if (futures.isEmpty()) {
            // With no inputs the result is an empty list at once. The completer must already be
            // assigned at this point, which only the attacher passed to f70.adapt can do.
            completer.set(new ArrayList(values));
            return;
        }
        int i = 0;
        while (i < futures.size()) {
            // A placeholder per input lets each listener write to its own index in any order.
            values.add(null);
            ++i;
        }
        i = 0;
        final Iterator iterator = futures.iterator();
        while (iterator.hasNext()) {
            final k63 item = (k63) iterator.next();
            // The index ties each input to its slot, so the third input in iteration order owns
            // slot 2.
            item.a(new ItemCompletionListener(this, i, item), taskExecutor);
            ++i;
        }
    }

    @Override
    public final void a(final Runnable runnable, final Executor executor) {
        future.delegate.a(runnable, executor);
    }

    @Override
    public final boolean cancel(final boolean b) {
        // Cancels every input before cancelling the combined future.
        final ArrayList futures = this.futures;
        if (futures != null) {
            final Iterator iterator = futures.iterator();
            while (iterator.hasNext()) {
                ((k63) iterator.next()).cancel(b);
            }
        }
        return future.cancel(b);
    }

    @Override
    public final Object get() {
        try {
            final ArrayList futures = this.futures;
            // Before reading the combined result, waits on each unfinished input in order. Errors
            // and interrupts propagate at once. Other failures are ignored unless allMustSucceed
            // is set, in which case waiting stops and the combined future reports the outcome.
            if (futures != null && !this.isDone()) {
                final Iterator iterator = futures.iterator();
                outer:
                while (iterator.hasNext()) {
                    final Future item = (k63) iterator.next();
                    while (!item.isDone()) {
                        try {
                            item.get();
                        } catch (Error error) {
                            throw error;
                        } catch (InterruptedException ex) {
                            throw ex;
                        } catch (Throwable e) {
                            if (allMustSucceed) {
                                break outer;
                            }
                        }
                    }
                }
            }
            return (List) future.delegate.get();
        } catch (Throwable t) {
            // Rethrows the caught throwable unchanged, including checked ones, although get()
            // declares none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return future.delegate.isDone();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
