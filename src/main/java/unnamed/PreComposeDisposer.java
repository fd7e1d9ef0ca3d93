/*
 * Disposes the pre-composed layout node stored under one key in the state's precomposeMap when its
 * dispose listener fires.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class PreComposeDisposer implements Disposer.Listener {
    public final SubcomposeState state;
    public final Object key;

    public PreComposeDisposer(SubcomposeState subcomposeLayoutState, Object obj) {
        this.state = subcomposeLayoutState;
        this.key = obj;
        int[] values = IntArrays.values;
        new Placeholder(null);
    }

    @Override
    public final void dispose() {
        SubcomposeState pausingSubcomposeLayoutState = state;
        LayoutNode root = pausingSubcomposeLayoutState.root;
        pausingSubcomposeLayoutState.validate();
        SimpleMap<Object, LayoutNode> precomposeMap =
                pausingSubcomposeLayoutState.precomposeMap;
        Object obj = key;
        LayoutNode node = precomposeMap.get(obj);
        // An unknown key skips disposal but still reaches the reusable-slot check.
        if (node != null) {
            // Pre-composed nodes must be the last precomposedCount children of the root. Both
            // checks report a broken invariant through Checks.fail.
            if (!(pausingSubcomposeLayoutState.precomposedCount > 0)) {
                Checks.fail("No pre-composed items to dispose");
            }
            int indexOf = ((NodeChildren.Holder) root.C()).list.indexOf(node);
            if (!(indexOf
                    >= ((NodeChildren.Holder) root.C()).list.size
                            - pausingSubcomposeLayoutState.precomposedCount)) {
                Checks.fail("Item is not in pre-composed item range");
            }
            // One node moves from the pre-composed count to the disposed count before the target
            // index is computed.
            pausingSubcomposeLayoutState.disposedCount++;
            pausingSubcomposeLayoutState.precomposedCount--;
            SubcomposeState.SlotEntry slot = pausingSubcomposeLayoutState.slotReusePolicy.getSlot(node);
            // Example: with 10 children, precomposedCount 3 and disposedCount 0, a node at index 8
            // leaves the counts at 2 and 1. So i is 8 and i3 is 7, the node moves from 8 to 7, and
            // disposeStartingFrom receives 7.
            int i =
                    ((NodeChildren.Holder) root.C()).list.size
                            - pausingSubcomposeLayoutState.precomposedCount;
            int i2 = pausingSubcomposeLayoutState.disposedCount;
            int i3 = i - i2;
            pausingSubcomposeLayoutState.moveNode(indexOf, i3);
            pausingSubcomposeLayoutState.disposeStartingFrom(i3);
        }
        if (pausingSubcomposeLayoutState.reusableSlots.contains(obj)) {
            LayoutNode.e0(root, true, 6);
        }
    }
}
