/*
 * Visitor callback over traversable nodes. An attached node is stored in the shared ObjectRef and
 * false is returned, while an unattached node returns true.
 */
package unnamed;

public final class NodeFinder extends Lambda implements ComposeCallback {
    final ObjectRef<Object> node;

    public NodeFinder(ObjectRef<Object> objectRef) {
        super(1);
        this.node = objectRef;
    }

    @Override
    public final Object invoke(Object o) {
        NodeHolder nearestAncestor = (TraversableNode) o;
        if (nearestAncestor.getNode().isAttached) {
            node.element = nearestAncestor;
            return false;
        }
        return true;
    }
}
