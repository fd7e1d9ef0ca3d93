/*
 * Wraps the held value, cast to a List, in a ShapeAnimation created with tag 1.
 */
package unnamed;

import java.util.List;

public final class ListTask extends ValueHolderTask {
    @Override
    public final ShapeAnimatable createOperation() {
        // A value that is not a List fails here with ClassCastException.
        return new ShapeAnimation((List) value, (byte) 1);
    }

    public ListTask(Object c, byte tag) {
        super(c, tag);
    }
}
