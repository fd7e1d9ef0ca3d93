package unnamed;

/**
 * EventBus event: the connection details are about to open, with location available to read
 * the network's data.
 */
public final class ShareRequestEvent {
}
