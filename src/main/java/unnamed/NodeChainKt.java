package unnamed;

public final class NodeChainKt {
    // Returns the first child node whose kinds match the mask; stops at a node carrying kind bit 2.
    public static final Modifier2.ModifierNode firstChildOfKind(KeyListenerBase keyListenerClazz, int mask) {
        Modifier2.ModifierNode keyListener = keyListenerClazz.getNode().child;
        // A zero aggregateKinds on the first child ends the search before any walk.
        if (keyListener == null || (keyListener.aggregateKinds & mask) == 0) {
            return null;
        }
        while (keyListener != null) {
            int kinds = keyListener.kinds;
            // A node with kind bit 2 returns null even if it also matches the mask.
            if ((kinds & 2) != 0) {
                return null;
            }
            if ((kinds & mask) != 0) {
                return keyListener;
            }
            keyListener = keyListener.child;
        }
        return null;
    }
}
