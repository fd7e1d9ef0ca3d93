package de.zalriza.android.wlanapp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.CoroutinesAsyncTaskFinishCoroutine;
import unnamed.PublishProgressCoroutine;

/**
 * A task in the manner of AsyncTask: doInBackground runs on an executor through ExecuteJob, then
 * onPostExecute (or onCancelled) and progress updates run on the main thread. The type parameters
 * only document what the subclasses take; the callbacks pass Object.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final AtomicReference<Status> status = new AtomicReference<>(Status.PENDING);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicReference<Object> result = new AtomicReference<>();
    public final AtomicReference<Exception> exception = new AtomicReference<>();
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();

    public abstract Object doInBackground(Object[] params, ExecuteJob job);

    public void onPreExecute() {
    }

    public void onPostExecute(Object result) {
    }

    public void onProgressUpdate(Object... values) {
    }

    public void onCancelled() {
    }

    /**
     * Marks the task cancelled; a running doInBackground sees it at its next check, and
     * onCancelled runs instead of onPostExecute.
     */
    public boolean cancel() {
        return !cancelled.getAndSet(true);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * Starts the task once on the given executor with a copy of params.
     *
     * @throws IllegalStateException if the task was started before.
     */
    public final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor executor, Object... params) {
        if (!status.compareAndSet(Status.PENDING, Status.RUNNING)) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed (status " + status.get() + ")");
        }
        onPreExecute();
        ExecuteJob job = new ExecuteJob((BackgroundTask) this, Arrays.copyOf(params, params.length));
        executor.execute(job::run);
        return this;
    }

    /** Hands the values to onProgressUpdate on the main thread, unless the task is cancelled. */
    public final void publishProgress(Object... values) {
        if (!cancelled.get()) {
            PublishProgressCoroutine update = new PublishProgressCoroutine((BackgroundTask) this, values);
            mainHandler.post(update::run);
        }
    }

    /** Called by ExecuteJob when doInBackground has ended: reports on the main thread. */
    public final void done() {
        CoroutinesAsyncTaskFinishCoroutine finish = new CoroutinesAsyncTaskFinishCoroutine((BackgroundTask) this);
        mainHandler.post(finish::run);
    }
}
