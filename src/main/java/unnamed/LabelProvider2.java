/*
 * Optional label hook; an implementer that does not override it reports a null label.
 */
package unnamed;

public interface LabelProvider2 {
    default String getLabel() {
        return null;
    }
}
