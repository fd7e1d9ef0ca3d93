/*
 * Node variant that always reports itself checkable, and whose createNode wraps the given tree in
 * a new CheckableNode.
 */
package unnamed;

public final class CheckableNode extends DelegatingType {

    @Override
    public final boolean isCheckable() {
        return true;
    }

    @Override
    public final Node createNode(TreeNode tree) {
        return new CheckableNode(tree);
    }

    public CheckableNode(TreeNode tree) {
        super(tree);
    }
}
