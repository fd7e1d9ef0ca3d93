package unnamed;

/**
 * EventBus event: the screens add images of their charts to ShareImageHelper for sharing.
 */
public class SaveImagesForSharingEvent {
}
