package unnamed;

public final class ExceptionHandlerElement extends s0 implements zw0 {
    public final mr0 composition;
    public final CoroutineHolder holder;

    public ExceptionHandlerElement(mr0 composition, CoroutineHolder holder) {
        super(zw0.a.a);
        this.composition = composition;
        this.holder = holder;
    }

    @Override
    public final void r(vw0 coroutineContext, Throwable th) {
        // The composition is told first; the error then goes to the scope's handler, or is
        // rethrown if there is none.
        this.composition.a(this.holder, th);
        zw0 exceptionHandler = this.holder.scopeContext.Y(zw0.a.a);
        if (exceptionHandler != null) {
            exceptionHandler.r(coroutineContext, th);
        } else {
            // rethrow never returns; the throw here only satisfies the compiler.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException, so checked exceptions pass through undeclared.
        throw (T) thrown;
    }
}
