/*
 * Runs one of three actions chosen by kind. Kind 0 clears a combined task's values and futures
 * references. Kind 1 notifies every listener of a registry. Any other kind installs a fresh empty
 * deque in ServiceKey.localQueue and then runs the wrapped runnable.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;

public final class DispatchRunnable4 implements Runnable {
    public final byte kind;
    public final Object target;

    public DispatchRunnable4(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The token is not stored; this constructor always selects the notify case.
     */
    public DispatchRunnable4(ListenerRegistry target, RegistryToken token) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CombinedTask future = (CombinedTask) this.target;
                future.values = null;
                future.futures = null;
                return;
            case 1:
                ListenerRegistry service = (ListenerRegistry) this.target;
                // Listeners are called while the registry's lock is held.
                synchronized (service) {
                    // Iterate over a copy so listeners may unregister while being notified
                    Iterator iterator = new HashSet(service.listeners).iterator();
                    while (iterator.hasNext()) {
                        StateListener listener = (StateListener) iterator.next();
                        listener.onStateUpdated();
                    }
                }
                return;
            default:
                Runnable runnable = (Runnable) this.target;
                ServiceKey.localQueue.set(new ArrayDeque());
                runnable.run();
                return;
        }
    }
}
