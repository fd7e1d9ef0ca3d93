/*
 * Runnable that delivers one stored event code to each listener in a shared set.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ListenerNotifyTask implements Runnable {
    public final LinkedHashSet listeners;
    public final int eventCode;

    public ListenerNotifyTask(LinkedHashSet listeners, int eventCode) {
        this.listeners = listeners;
        this.eventCode = eventCode;
    }

    @Override
    public final void run() {
        Iterator iterator = this.listeners.iterator();

        // Calls follow the live set's insertion order. An element that is not an EventCodeListener
        // ends the loop with ClassCastException.
        while (iterator.hasNext()) {

            ((EventCodeListener) iterator.next()).onEvent(this.eventCode);

        }

    }
}
