/*
 * Adapts the platform back-invoked callback by forwarding each onBackInvoked call to the host
 * given at construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final BackNavigationHost host;

    public BackInvokedCallbackAdapter(BackNavigationHost host) {
        this.host = host;
    }

    public final void onBackInvoked() {
        this.host.handleBackInvoked();
    }
}
