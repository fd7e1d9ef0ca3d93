/*
 * Visitor over ud2 nodes that records, in a shared reference, the first node whose B flag is set.
 * Each call returns TRUE.
 */
package unnamed;

public final class HoverIconCollector extends fz2 implements o42 {
    final oj4<ud2> hoverIconModifierNode;

    public HoverIconCollector(oj4<ud2> objectRef) {
        super(1);
        this.hoverIconModifierNode = objectRef;
    }

    @Override
    public final Object x(Object obj) {
        ud2 node = (ud2) obj;
        oj4<ud2> objectRef = this.hoverIconModifierNode;
        Object element = objectRef.element;
        // Once element is set, later nodes never replace it, even if their B flag is also set.
        if (element == null && node.B) {
            objectRef.element = node;
        }
        return Boolean.TRUE;
    }
}
