/*
 * Error-handling context element registered under ErrorHandler.Key; its handleException has an
 * empty body, so it does nothing with the exceptions passed to it.
 */
package unnamed;

public final class DefaultExceptionHandler extends ContextElementBase implements ErrorHandler {
    private volatile Object _preHandler;

    public DefaultExceptionHandler() {
        super(ErrorHandler.Key.INSTANCE);
        this._preHandler = this;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {

    }
}
