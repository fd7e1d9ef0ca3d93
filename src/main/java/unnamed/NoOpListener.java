/*
 * Listener implementation that adds no behaviour of its own.
 */
package unnamed;

public final class NoOpListener implements ListenerHost.Listener {
}
