package unnamed;

/** Node created by {@link PointerInputNode#getNode()}. */
public final class PointerInputNodeImpl extends Modifier2.BaseNode {
}
