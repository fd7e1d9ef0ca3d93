/*
 * Binds a back-invocation dispatcher and a priority by passing both unchanged to the base class.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherCompat extends BackDispatcherBase {
    public BackDispatcherCompat(OnBackInvokedDispatcher dispatcher, int priority) {
        super(dispatcher, priority);
    }
}
