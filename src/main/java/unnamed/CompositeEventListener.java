/*
 * Passes each event to every listed sink in insertion order. The constructor adds a configured
 * sink only when the config is enabled, so the list can stay empty and events are then dropped.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeEventListener implements EventSink {

    public final ArrayList<EventSink> listeners = new ArrayList<>();

    public CompositeEventListener(Context context, ListenerConfig fireConfig) {

        if (fireConfig.isEnabled()) {
            listeners.add(new ConfiguredEventSink(context, fireConfig));
        }
    }

    @Override
    public final void onEvent(LogSource logEvent) {
        for (EventSink listener : listeners) {
            listener.onEvent(logEvent);
        }
    }
}
