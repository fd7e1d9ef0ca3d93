/*
 * Holds only the nested Completion interface, a no-argument run callback.
 */
package unnamed;

public abstract class TaskHost<R extends TaskResult> {

    public interface Completion {
        void run();
    }

}
