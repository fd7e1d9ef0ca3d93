/*
 * A modifier element that can be told to release what it holds through a single dispose call.
 */
package unnamed;

public interface Disposable extends Modifier2.Element {
    void dispose();
}
