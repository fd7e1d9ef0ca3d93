/*
 * A one-shot result holder: the first call to setResult or setException completes it under lock, a
 * second call throws, and the queued listeners are then dispatched. getResult returns the value,
 * or wraps a stored exception in RuntimeExecutionException.
 */
package unnamed;

import com.google.android.play.core.tasks.RuntimeExecutionException;

public final class CompletableTask<ResultT> {

  public final Object lock;
  public final ListenerQueue listeners;
  public boolean complete;
  public ResultT result;
  public Exception exception;

  public CompletableTask() {
    lock = new Object();
    listeners = new ListenerQueue((byte) 1);
  }

  public final void setException(Exception exception) {
    synchronized(lock) {
      if(complete) {
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      // A null exception still completes the task, so isSuccessful then reports true with a null
      // result.
      this.exception = exception;
    }
    // Dispatch runs after the synchronized block, so listeners execute without holding lock.
    listeners.dispatch(this);
  }

  public final void setResult(ResultT result) {
    synchronized(lock) {
      if(complete) {
        throw new IllegalStateException("Task is already complete");
      }
      complete = true;
      this.result = result;
    }
    listeners.dispatch(this);
  }

  public final ResultT getResult() {
    synchronized(lock) {
      if(!complete)
        throw new IllegalStateException("Task is not yet complete");
      if(exception != null)
        throw new RuntimeExecutionException(exception);
      return result;
    }
  }

  public final boolean isSuccessful() {
    synchronized(lock) {
      return complete && exception == null;
    }
  }
}
