package unnamed;

/**
 * EventBus event: the main screen's pager shows another tab.
 */
public final class PageChangedEvent {
}
