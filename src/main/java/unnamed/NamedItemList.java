/*
 * Mutable named list of items that reports one shared static TypeDescriptor, built from its own
 * class, as its type.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedItemList implements Typed {
    public static final TypeDescriptor TYPE = new TypeDescriptor(Reflection.INSTANCE.factory(NamedItemList.class));
    public String name;
    public final ArrayList items = new ArrayList<>(0);

    @Override // unnamed.Typed
    public final TypeDescriptor getType() {
        return TYPE;
    }
}
