/*
 * Runnable that calls SyncController.forceRefresh(true) each time it runs.
 */
package unnamed;

public final class ForceRefreshTask implements Runnable{
    @Override
    public final void run() {
        SyncController.forceRefresh(true);
    }
}
