/*
 * Exposes a session path, render state and layout state on a host element.
 */
package unnamed;

public abstract interface ComposeHost extends HostElement {
    public abstract NodePath getSession();

    public abstract RenderState getRenderState();

    public abstract LayoutState getLayoutState();

}
