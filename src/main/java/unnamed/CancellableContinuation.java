/*
 * Resumable continuation that adds token-based two-step resuming, resuming with a cancellation
 * callback, and cancelling with a cause.
 */
package unnamed;

public interface CancellableContinuation<T> extends Resumable<T> {
    void completeResume(Object token);

    ResumeToken tryResume(Object value, TriFunction onCancellation);

    <R extends T> void resume(R value, TriFunction<? super Throwable, ? super R, ? super ContextMap, UnitResult> onCancellation);

    boolean cancel(Throwable cause);
}
