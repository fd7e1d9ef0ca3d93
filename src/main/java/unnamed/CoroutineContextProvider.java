/*
 * Singleton context owner whose coroutine context is always the single empty execution context.
 */
package unnamed;

public final class CoroutineContextProvider implements ContextOwner {
    public static final CoroutineContextProvider INSTANCE = new CoroutineContextProvider();

    @Override
    public ExecutionContext getCoroutineContext() {
        return EmptyExecutionContext.INSTANCE;
    }

}
