// Stand-in for play-core's RuntimeExecutionException: what a task's getResult throws when the task failed, wrapping the failure.
package com.google.android.play.core.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
