/*
 * Gathers bound element nodes into a list supplied by the caller and kept by reference, so the
 * caller sees each addition.
 */
package unnamed;

import java.util.ArrayList;

public final class ElementCollector extends BaseController {
    public final ArrayList items;

    public ElementCollector(ArrayList items) {
        super((byte) 15);
        this.items = items;
    }

    @Override
    public void onBind(ElementNode descriptor) {
        // Each descriptor is registered with NodeUtils, with null as the second argument, before
        // it is appended, so items stays in bind order.
        NodeUtils.register(descriptor, null);
        this.items.add(descriptor);
    }

    @Override
    public void checkBindings(ElementNode parent, ElementNode descriptor) {
        // Only KeyedElement descriptors get the parent stored under ParentProperty; other
        // descriptors are left as they are.
        if ((descriptor instanceof KeyedElement)) {
            ((KeyedElement) descriptor).setProperty(ParentProperty.INSTANCE, parent);
        }
    }
}
