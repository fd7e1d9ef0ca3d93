/*
 * Wraps a LifecycleSource, calling initialize and then start on it during construction.
 */
package unnamed;

public final class Lifecycle {
    public final LifecycleSource lifecycle;

    public Lifecycle(LifecycleSource source) {
        lifecycle = source;
        source.initialize();
        source.start();
    }
}
