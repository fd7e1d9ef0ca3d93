package unnamed;

/**
 * EventBus event: the connection details are about to open, with location available to read
 * the network's data: the tabs add the images of their charts for the details' share, as on
 * SaveImagesForSharingEvent (EventBus hands it to that event's subscribers).
 */
public final class ShareRequestEvent extends SaveImagesForSharingEvent {
}
