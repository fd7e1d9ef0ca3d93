/*
 * Pairs a TaskContext with a Throwable and forwards minusKey, plus, get and fold unchanged to the
 * wrapped context. Because plus and minusKey return the wrapped context's results rather than a
 * new ThrowableContext, the cause is not carried into them.
 */
package unnamed;

public final class ThrowableContext implements TaskContext {
    public final TaskContext context;
    public final Throwable cause;

    public ThrowableContext(TaskContext context, Throwable cause) {
        this.context = context;
        this.cause = cause;
    }

    @Override
    public final TaskContext minusKey(Key<?> key) {
        return this.context.minusKey(key);
    }

    @Override
    public final TaskContext plus(TaskContext context) {
        return this.context.plus(context);
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        return this.context.get(key);
    }

    @Override
    public final Object fold(FoldOperation operation, Object initial) {
        return this.context.fold(operation, initial);
    }
}
