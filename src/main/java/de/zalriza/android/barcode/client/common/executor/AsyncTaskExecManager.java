package de.zalriza.android.barcode.client.common.executor;

import android.os.AsyncTask;

/** Gives the executor of the scanner's background tasks: tasks run side by side on AsyncTask's pool. */
public final class AsyncTaskExecManager {
    public AsyncTaskExecInterface build() {
        return new AsyncTaskExecInterface() {
            @SafeVarargs
            @Override
            public final <T> void execute(AsyncTask<T, ?, ?> task, T... args) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
            }
        };
    }
}
