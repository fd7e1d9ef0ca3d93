/*
 * Runnable that cancels the future it was constructed with, passing true, each time it is run.
 */
package unnamed;

public final class CancelRunnable implements Runnable {
    public final CancellableFuture future;

    public CancelRunnable(CancellableFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        this.future.cancel(true);
    }
}
