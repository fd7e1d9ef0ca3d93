/*
 * Defines a one-method event callback with two shared instances: one ignores every event, and the
 * other logs a warning when an event arrives off the main thread.
 */
package unnamed;

import android.os.Looper;

public interface EventBusSubscriber {
    class NoOpSubscriber implements EventBusSubscriber {
        @Override
        public final void onEvent(BusEvent event) {
        }
    }

    EventBusSubscriber NO_OP = new NoOpSubscriber();

    EventBusSubscriber MAIN_THREAD_CHECK = new EventBusSubscriber() {
        @Override
        public final void onEvent(BusEvent event) {
            // A thread with no looper gets null from myLooper, so it also falls through to the
            // warning.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return;
            }
            Logger3.warn(new StringBuilder("Event bus ").append(event), " accessed from non-main thread ", Looper.myLooper());
        }
    };

    void onEvent(BusEvent event);
}
