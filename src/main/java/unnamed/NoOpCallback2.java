package unnamed;

/**
 * Listener that ignores every event.
 */
public final class NoOpCallback2 implements ListenerRegistry.Listener {
    @Override
    public final void onEvent() {
    }
}
