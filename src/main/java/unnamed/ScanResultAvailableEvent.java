package unnamed;

/**
 * EventBus event: new scan results can be read.
 */
public final class ScanResultAvailableEvent {
}
