/*
 * Subclass of y43 that passes null for both constructor arguments and adds nothing else.
 */
package unnamed;

public final class CanvasLayer extends y43 {
    protected CanvasLayer() {
        super(null, null);
    }
}
