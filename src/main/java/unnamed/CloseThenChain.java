package unnamed;

/**
 * Closes the queue, runs the action and then returns the queue's close future.
 */
public final class CloseThenChain implements Callback2 {

    public final PendingQueue closeable;
    public final ReleaseAction action;

    public CloseThenChain(PendingQueue closeable, ReleaseAction action) {
        super();
        this.closeable = closeable;
        this.action = action;
    }

    /**
     * Order matters: the queue is closed before the action runs, and its close future is fetched
     * last.
     */
    @Override
    public final ChainedFuture apply(final Object o) {
        final Void ignored = (Void) o;
        final PendingQueue anObject = this.closeable;
        anObject.close();
        this.action.run();
        return anObject.closeFuture();
    }
}
