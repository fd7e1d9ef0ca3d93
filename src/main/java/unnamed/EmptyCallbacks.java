/*
 * Lifecycle callbacks whose onStart and onStop hooks do nothing.
 */
package unnamed;

public final class EmptyCallbacks implements LifecycleCallbacks {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onFailure() {
        throw null;
    }
}
