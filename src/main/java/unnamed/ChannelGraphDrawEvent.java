package unnamed;

/**
 * EventBus event: the channel graphs must be redrawn.
 */
public final class ChannelGraphDrawEvent {
}
