/*
 * Holds the anchored drag state for a drawer, built from the initial drawer value, two callbacks
 * bound to this holder, a shared float cache and confirmStateChange; requireDensity always throws,
 * reporting an unset density.
 */
package unnamed;

public final class DrawerStateHolder {

    public final AnchoredDraggableState<DrawerValue> anchoredState;

    public DrawerStateHolder(DrawerValue drawerValue, ComposeCallback<? super DrawerValue, Boolean> confirmStateChange) {
        this.anchoredState = new AnchoredDraggableState<>(drawerValue, new ActionDispatcher3(this, (byte) 3), new DrawerPositionListener(this, (byte) 3), ComposableUtils.floatCache, confirmStateChange);
    }

    public final ScreenDensity requireDensity() {
        throw new IllegalArgumentException(("The density on DrawerState (" + this + ") was not set. Did you use DrawerState with the Drawer composable?").toString());
    }
}
