/*
 * Holds one coroutine context fixed at construction and returns it as the scope's context. It also
 * prints that context inside "CoroutineScope(coroutineContext=...)".
 */
package unnamed;

public final class ContextScope implements CoroutineScope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
