/*
 * Passes each image holder to its RequestProcessor, then records it in the owner's pending slot
 * once checkState confirms that slot is empty.
 */
package unnamed;

public final class PendingRequestConsumer implements ValueConsumer {
    public final RequestProcessor owner;

    public PendingRequestConsumer(RequestProcessor owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        ImageProxyHolder imageProxyHolder = (ImageProxyHolder) obj;
        RequestProcessor owner = this.owner;
        owner.handle(imageProxyHolder);
        PendingRequestSlot slot = owner.pendingSlot;
        VisibilityUtils.checkState("Pending request should be null", slot.pending == null);
        slot.pending = imageProxyHolder;
    }
}
