package unnamed;

/**
 * EventBus event: a connect to a saved network was started.
 */
public final class ConnectEvent {
}
