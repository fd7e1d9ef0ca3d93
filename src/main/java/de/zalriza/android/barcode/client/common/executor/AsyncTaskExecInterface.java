package de.zalriza.android.barcode.client.common.executor;

import android.os.AsyncTask;

/** Runs the scanner's background tasks. */
public interface AsyncTaskExecInterface {
    <T> void execute(AsyncTask<T, ?, ?> task, T... args);
}
