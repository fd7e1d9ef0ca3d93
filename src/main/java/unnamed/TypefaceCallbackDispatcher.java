package unnamed;

/**
 * Both success and error are handed to the executor rather than run on the calling thread.
 */
public final class TypefaceCallbackDispatcher {
    public final FontFetcher.Callback callback;
    public final CallbackExecutor executor;

    public TypefaceCallbackDispatcher(FontFetcher.Callback callback, CallbackExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    // A zero status delivers the typeface, any other status is passed on as is
    public final void dispatchResult(FontResolver.Result result) {
        int status = result.status;
        if (status == 0) {
            this.executor.execute(new DispatchRunnable(this.callback, result.typeface, (byte) 0));
        } else {
            this.executor.execute(new ErrorDispatchRunnable(this.callback, status));
        }
    }
}
