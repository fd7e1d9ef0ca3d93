/*
 * Ties a saved-state key and its holder to a lifecycle. attach registers with both the lifecycle
 * and the state registry. An ON_DESTROY event in r clears the flag and unregisters, so attach may
 * be called again afterwards.
 */
package unnamed;

public final class LifecycleRegistration implements LifecycleCallback, AutoCloseable {
    public final String key;
    public final SavedStateHolder holder;
    public boolean attached;

    public LifecycleRegistration(String savedStateKey, SavedStateHolder owner) {
        this.key = savedStateKey;
        this.holder = owner;
    }

    /**
     * A second attach while still attached reaches Registry2.fail instead of registering twice.
     */
    public final void attach(LifecycleTracker lifecycle, StateRegistry registry) {
        if (!this.attached) {
            this.attached = true;
            lifecycle.register(this);
            registry.register(this.key, this.holder.state.provider);
            return;
        }
        Registry2.fail("Already attached to lifecycleOwner");
    }

    @Override
    public final void close() {
    }

    @Override
    public final void r(y33 source, LifecycleTracker.Change event) {
        if (event == LifecycleTracker.Change.ON_DESTROY) {
            this.attached = false;
            source.getLifecycle().unregister(this);
        }
    }
}
