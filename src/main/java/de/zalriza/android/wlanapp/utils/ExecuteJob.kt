package de.zalriza.android.wlanapp.utils

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.concurrent.withLock

internal class ExecuteJob(private val task: BackgroundTask<Any, Any, Any>, private val param: Array<out Any>) {

  /**
   * Calls doInBackground(), collects the result and notifies the caller.
   */
  fun run() {

    try {
      // Cancellation is checked before and after doInBackground. A cancel during the call keeps
      // the stored result but still ends in the exception branch.
      if (!task.cancelled.get()) {
        val result = task.doInBackground(param, this)
        task.result.set(result)
      }
      // Test if the background task has been cancelled in any flavor
      if (task.cancelled.get()) {
        throw CancellationException()
      }
    } catch (throwable: Throwable) {
      task.cancelled.set(true)

      when (throwable) {
        is CancellationException -> {
          task.exception.set(CancellationException())
        }

        else -> {
          task.exception.set(ExecutionException(throwable))
        }
      }
    } finally {
      // The status is FINISHED before waiters are signalled, so woken threads see the final state.
      task.done()
      task.status.set(BackgroundTask.Status.FINISHED)

      task.lock.withLock {
        // Notify waiting threads
        task.condition.signalAll()
      }
    }
  }
}
