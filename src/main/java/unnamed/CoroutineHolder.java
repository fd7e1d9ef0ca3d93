package unnamed;

/**
 * context is null before first use, CANCELLED if disposed before first use, and the built context
 * after that.
 */
public final class CoroutineHolder implements gx0, tm4 {
    public static final rd0 CANCELLED = new rd0();
    public final vw0 scopeContext;
    public volatile vw0 context;
    public final CoroutineHolder lock = this;

    public CoroutineHolder(vw0 scopeContext) {
        this.scopeContext = scopeContext;
    }

    @Override
    public final void a() {
        // a() and b() both dispose in the same way.
        disposeInternal();
    }

    @Override
    public final void b() {
        disposeInternal();
    }

    public final void disposeInternal() {
        // The lock keeps the null-to-CANCELLED step from racing with the build in
        // getCoroutineContext.
        synchronized (this.lock) {
            vw0 coroutineContext = this.context;
            // Disposing before first use only marks the holder; the cancellation is applied when
            // the context is built.
            if (coroutineContext == null) {
                this.context = CANCELLED;
            } else {
                vq2.b(coroutineContext, new c12((byte) 0));
            }
            u26 unit = u26.a;
        }
    }

    @Override
    public final void d() {
    }

    @Override
    public final vw0 getCoroutineContext() {
        vw0 coroutineContext = this.context;
        // Built lazily; a holder disposed before first use gets an already cancelled job.
        if (coroutineContext == null || coroutineContext == CANCELLED) {
            // The handler is built outside the lock, so it may be discarded if another thread has
            // already built the context.
            mr0 errorContext = this.scopeContext.Y(mr0.c);
            vw0 handler;
            if (errorContext != null) {
                handler = new ExceptionHandlerElement(errorContext, this);
            } else {
                handler = nj1.a;
            }
            synchronized (this.lock) {
                // The value is re-read under the lock; a context already built by another thread
                // is kept unchanged.
                coroutineContext = this.context;
                if (coroutineContext == null) {
                    vw0 scopeContext = this.scopeContext;
                    rq2 parent = scopeContext.Y(rq2.a.a);
                    coroutineContext = scopeContext.V(new sq2(parent)).V(nj1.a).V(handler);
                } else if (coroutineContext == CANCELLED) {
                    vw0 scopeContext = this.scopeContext;
                    rq2 parent = scopeContext.Y(rq2.a.a);
                    xq2 childJob = new sq2(parent);
                    // This path differs from the null case only by the p call made on the new job.
                    childJob.p(new c12((byte) 0));
                    coroutineContext = scopeContext.V(childJob).V(nj1.a).V(handler);
                }
                this.context = coroutineContext;
                u26 unit = u26.a;
            }
        }
        return coroutineContext;
    }
}
