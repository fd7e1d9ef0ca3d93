/*
 * Ties a coroutine context to a lifecycle. Building it on a lifecycle that is already DESTROYED
 * cancels the context at once. As an observer, each state change checks for the end state, then
 * unregisters this scope and cancels the context.
 */
package unnamed;

public final class LifecycleScope extends LifecycleScopeBase implements LifecycleStateObserver {

    public final LifecycleHandle lifecycle;
    public final ContextElementSet context;

    public LifecycleScope(LifecycleHandle lifecycle, ContextElementSet context) {
        this.lifecycle = lifecycle;
        this.context = context;

        if (lifecycle.getCurrentState() == LifecycleHandle.State.DESTROYED) {
            ContextCancellation.cancel(context, null);
        }
    }

    @Override
    public final LifecycleHandle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public final ContextElementSet getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleHandle.Event event) {
        LifecycleHandle lifecycle = this.lifecycle;
        // States ordered at or below DESTROYED count as ended. The observer is removed before
        // cancelling, so later events no longer reach this scope.
        if (lifecycle.getCurrentState().compareTo(LifecycleHandle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            ContextCancellation.cancel(this.context, null);
        }
    }
}
