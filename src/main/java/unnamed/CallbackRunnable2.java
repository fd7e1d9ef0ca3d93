/*
 * Defers a dispatch: when run, it hands the stored value to the dispatcher's listener, passing
 * that same dispatcher along.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {

    public final Dispatcher dispatcher;
    public final Object value;

    public CallbackRunnable2(Dispatcher dispatcher, Object value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public final void run() {
        Dispatcher currentDispatcher = this.dispatcher;
        currentDispatcher.listener.onDispatch(currentDispatcher, value);
    }
}
