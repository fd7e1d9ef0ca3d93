/*
 * Base for task runners: loading the class creates default handler, filter, scheduler and observer
 * objects, and each instance wraps a new listener in a lazy value.
 */
package unnamed;

public abstract class AbstractTaskRunner {
    static {
        new DefaultTaskHandler();
        new DefaultTaskFilter();
        new DefaultTaskScheduler();
        new DefaultTaskObserver();
    }

    public AbstractTaskRunner() {
        TaskListener taskListener = new TaskListener(this, (byte) 2);
        new LazyValue<>(taskListener);
    }

    public abstract TaskExecutor createExecutor();

    /**
     * Accepts every context and item list; the getClass call throws only when context is null.
     */
    public boolean shouldRun(TaskContext context, ItemList3 items) {
        context.getClass();
        return true;
    }
}
