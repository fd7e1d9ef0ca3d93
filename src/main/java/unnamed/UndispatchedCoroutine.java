/*
 * Coroutine that keeps the caller's thread context across resumption. When the caller's
 * continuation has no dispatcher as its interceptor, the constructor captures the thread-context
 * value in a per-thread slot. resumeWith and afterCompletion restore that slot first. resumeWith
 * then installs the continuation's context around the resume and undoes it in a finally block.
 */
package unnamed;

final class UndispatchedScopeCoroutine<T> extends ScopedCoroutine<T> {
    public final ThreadLocal<Pair2<ContextElementSet, Object>> threadState = new ThreadLocal<>();
    /**
     * Lets restoreThreadLocal skip the slot when nothing was ever saved.
     */
    private volatile boolean threadLocalIsSet;

    public UndispatchedScopeCoroutine(ContinuationHandle uCont, ContextElementSet context) {
        // Adds DefaultContextElement when the context lacks it, so the parent always receives a
        // context that contains it.
        super(uCont, context.get(DefaultContextElement.INSTANCE) == null ? context.plus(DefaultContextElement.INSTANCE) : context);

        if (!(uCont.getContext().get(InterceptorElement.Key.INSTANCE) instanceof DispatcherBase)) {
            // Remember the thread context so it can be restored after resuming
            Object currentValue = ThreadContextSupport.updateThreadContext(context, null);
            ThreadContextSupport.restoreThreadContext(context, currentValue);

            saveThreadLocal(context, currentValue);
        }
    }

    @Override
    public final void resumeWith(Object result) {
        restoreThreadLocal();
        Object rv = VisibilityUtils.toResult(result);
        ContinuationHandle<T> cUnk = this.uCont;
        ContextElementSet context = cUnk.getContext();
        UndispatchedScopeCoroutine undispatchedCompletion = null;
        Object oldValue = ThreadContextSupport.updateThreadContext(context, null);
        if (oldValue != ThreadContextSupport.NO_THREAD_ELEMENTS) {
            undispatchedCompletion = UndispatchedSupport.updateUndispatchedCompletion(cUnk, context, oldValue);
        }
        try {
            cUnk.resume(rv);
            UnitValue unitValue = UnitValue.instance;
        } finally {
            // Restores only when no undispatched completion was found or when that completion
            // reports stale.
            if (undispatchedCompletion == null || undispatchedCompletion.isStale()) {
                ThreadContextSupport.restoreThreadContext(context, oldValue);
            }
        }
    }

    @Override
    public final void afterCompletion() {
        restoreThreadLocal();
    }

    public final boolean isStale() {
        // False only when a value was saved and this thread's slot is already empty. The slot is
        // removed in every case.
        boolean contains = threadLocalIsSet && threadState.get() == null;
        threadState.remove();
        return !contains;
    }

    public final void restoreThreadLocal() {
        if (!threadLocalIsSet) return;
        Pair2<ContextElementSet, Object> pair2 = this.threadState.get();
        if (pair2 != null) {
            ThreadContextSupport.restoreThreadContext(pair2.first(), pair2.second());
        }
        this.threadState.remove();
    }

    public final void saveThreadLocal(ContextElementSet context, Object o) {
        this.threadLocalIsSet = true;
        threadState.set(new Pair2<>(context, o));
    }
}
