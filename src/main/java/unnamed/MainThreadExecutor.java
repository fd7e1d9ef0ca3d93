/*
 * Executor that hands each runnable to a LooperHandler built on the main Looper.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final LooperHandler handler;

    public MainThreadExecutor() {
        this.handler = new LooperHandler(Looper.getMainLooper());
        Looper.getMainLooper();
    }

    @Override
    public final void execute(Runnable runnable) {
        // Returns right after posting, without waiting for the runnable to run.
        this.handler.post(runnable);
    }
}
