package unnamed;

/** Posted on the EventBus when the user confirms ConfirmDialogFragment2. */
public final class ConfirmedEvent {
}
