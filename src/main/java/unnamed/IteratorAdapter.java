/*
 * Wraps an iterator by passing it unchanged to the wrapper base.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorAdapter extends IteratorWrapper {
    public IteratorAdapter(Iterator iterator) {
        super(iterator);
    }
}
