/*
 * Contract for a cancellable unit of work stored as a coroutine context element under the shared
 * Key.KEY singleton. Implementations report active, cancelled and completed state, register
 * completion and cancellation handlers that return disposable handles, attach child jobs, and
 * start or join the work.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends CoroutineContext.Element {
    // Key for the Job in coroutine context
    public static final class Key implements CoroutineContext.Key<CancellableJob> {
        public static final Key KEY = new Key();
    }

    CancellationException getCancellationException();
    Object join(SuspendCallback continuation);
    DisposableHandle invokeOnCompletion(ComposeCallback<? super Throwable, Unit> handler);
    boolean isCancelled();
    boolean isActive();
    boolean isCompleted();
    DisposableHandle invokeOnCancel(boolean cancelling, boolean invokeImmediately, CompletionHandler handler);
    void cancelInternal(CancellationException cause);
    ParentHandle attachChild(ChildJob child);
    boolean start();
}
