/*
 * Holds a mutable, initially empty list of Action listeners, exposed directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerRegistry {
    public final ArrayList<Action> listeners = new ArrayList<>();
}
