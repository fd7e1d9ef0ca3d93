/*
 * A thread pool that wraps each PrioritizedCallable in a PriorityFutureTask carrying its priority,
 * so that a queue ordered by PriorityComparator can sort tasks. close shuts the pool down and
 * blocks until it terminates. Closing does nothing if this executor is the common pool or has
 * already terminated.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityExecutor extends ThreadPoolExecutor implements AutoCloseable {

    public PriorityExecutor(int i, int i2, long j, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue) {
        super(i, i2, j, timeUnit, blockingQueue);
    }

    @Override
    public final void close() {
        if ((java.util.concurrent.ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean terminated = false;
            if (!isTerminated()) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day steps until the pool terminates. The first interrupt escalates
                // to shutdownNow, and later interrupts are absorbed. The thread's interrupt flag
                // is restored after the wait ends.
                while (true) {
                    if (terminated) {
                        break;
                    }
                    try {
                        TimeUnit unit = TimeUnit.DAYS;
                        terminated = awaitTermination(1L, unit);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        Arguments.checkNotNull(callable, "callable");
        // Only a PrioritizedCallable gets a PriorityFutureTask, and other callables get a plain
        // FutureTask. A null priority fails the check before the task is returned.
        if (callable instanceof PrioritizedCallable) {
            TaskPriority priority = ((PrioritizedCallable) callable).priority;
            PriorityFutureTask task = new PriorityFutureTask(callable);
            Arguments.checkNotNull(priority, "Priority");
            task.priority = priority;
            return task;
        }
        return new FutureTask(callable);
    }

    public static final class PriorityComparator implements Comparator<Runnable> {
        /**
         * Two prioritized tasks compare by their TaskPriority. A prioritized task compared with
         * any other runnable returns 1, so an ascending queue takes plain tasks first. Two plain
         * tasks tie at 0.
         */
        @Override
        public final int compare(Runnable runnable, Runnable runnable2) {
            if ((runnable instanceof PriorityFutureTask) && (runnable2 instanceof PriorityFutureTask)) {
                return ((PriorityFutureTask) runnable).priority.compareTo(((PriorityFutureTask) runnable2).priority);
            }
            if (runnable instanceof PriorityFutureTask) {
                return 1;
            }
            return runnable2 instanceof PriorityFutureTask ? -1 : 0;
        }
    }
}
