/*
 * Static helpers over ObservableFuture. They cover reading a finished result without giving up on
 * interrupts, forwarding one future's outcome into a completer, and wrapping a future so that
 * cancelling the wrapper leaves the source alone. They also build combined, immediate and
 * transformed futures. FutureCallbackRunner is the listener that, once the source completes, reads
 * its result through getDone and hands success or the unwrapped failure to a callback. Callers of
 * setupFuture here pass DirectExecutor, while transform uses the caller's executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures {

    public static <V> ObservableFuture<V> nonCancellationPropagating(ObservableFuture<V> future) {
        // getClass() works as a null check: a null future throws NullPointerException here.
        future.getClass();
        // A future that is already done can no longer be cancelled, so it is returned as is.
        if (future.isDone()) {
            return future;
        }
        // The completer and the SafeFuture refer to each other; the tag is a class at first and is
        // replaced by a descriptive string only after wiring succeeds.
        FutureAdapter.Completer completer = new FutureAdapter.Completer();
        FutureAdapter.SafeFuture safeFuture = new FutureAdapter.SafeFuture(completer);
        completer.future = safeFuture;
        completer.tag = PermissionResultHandler.class;
        try {
            // propagateCancellation is false, so cancelling the returned future does not cancel
            // the source, while the source's result still flows into it.
            setupFuture(false, future, completer, DirectExecutor.getInstance());
            completer.tag = "nonCancellationPropagating[" + future + "]";
        } catch (Exception e) {
            // If wiring throws, the returned future fails with that exception instead of the
            // caller seeing it.
            safeFuture.setException(e);
        }
        return safeFuture;
    }

    public static void setupFuture(boolean propagateCancellation, ObservableFuture future, FutureAdapter.Completer completer, DirectExecutor executor) {
        future.getClass();
        completer.getClass();
        executor.getClass();
        // When the source completes, a FutureCallbackRunner runs on the executor and passes the
        // outcome to a CompleterObserver built around the completer.
        CompleterObserver completerObserver = new CompleterObserver(completer);
        future.addListener(new FutureCallbackRunner(future, completerObserver), executor);
        // With propagation on, a CancelPropagator for the source is registered as a cancellation
        // listener on the completer.
        if (propagateCancellation) {
            completer.addCancellationListener(new CancelPropagator(future), DirectExecutor.getInstance());
        }
    }

    public static <V> void propagateTo(ObservableFuture<V> future, FutureAdapter.Completer<V> completer) {
        setupFuture(true, future, completer, DirectExecutor.getInstance());
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        boolean isDone = future.isDone();
        // checkState fails when the future isn't done yet, so the read below returns at once.
        Checks.checkState("Future was expected to be done, " + future, isDone);
        return getUninterruptibly(future);
    }

    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        // An interrupt during get is remembered and the wait is retried; the flag is set again
        // before returning or rethrowing, so the caller still sees the interrupt.
        boolean interrupted = false;
        while (true) {
            V value;
            try {
                value = future.get();
            } catch (InterruptedException unused) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            // Restore the interrupt flag swallowed while waiting.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }

    public static CombinedFuture listWithIgnoredFailures(ArrayList arrayList) {
        // Both methods copy the list, so later changes by the caller don't reach the combined
        // future; the boolean is true only in allAsList.
        return new CombinedFuture(new ArrayList(arrayList), false, DirectExecutor.getInstance());
    }

    public static CombinedFuture allAsList(List list) {
        return new CombinedFuture(new ArrayList(list), true, DirectExecutor.getInstance());
    }

    public static ImmediateFutures.Value wrapNullable(Object obj) {
        // null maps to the shared Value.NULL instead of a new instance.
        if (obj == null) {
            return ImmediateFutures.Value.NULL;
        }
        return new ImmediateFutures.Value(obj);
    }

    public static TransformFuture transform(ObservableFuture future, Callback2 callback2, Executor executor) {
        // The TransformFuture is itself the listener, so it runs on the given executor when the
        // source finishes.
        TransformFuture transformFuture = new TransformFuture(callback2, future);
        future.addListener(transformFuture, executor);
        return transformFuture;
    }

    public static final class FutureCallbackRunner<V> implements Runnable {
        public final Future<V> future;
        public final ResultCallback<? super V> callback;

        public FutureCallbackRunner(ObservableFuture future, ResultCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Object done;
            ResultCallback<? super V> resultCallback = this.callback;
            try {
                // getDone runs only after completion, so it doesn't block here.
                done = Futures.getDone(this.future);
            } catch (ExecutionException e) {
                // An ExecutionException is unwrapped to its cause; if it has none, the exception
                // itself is reported.
                Throwable cause = e.getCause();
                if (cause == null) {
                    resultCallback.onFailure(e);
                    return;
                } else {
                    resultCallback.onFailure(cause);
                    return;
                }
            } catch (RuntimeException | Error e2) {
                resultCallback.onFailure(e2);
                return;
            }
            resultCallback.onSuccess((V) done);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "," + this.callback;
        }
    }
}
