/*
 * Comparing two tasks calls execute on this task, then on the other, and always reports them
 * equal.
 */
package unnamed;

public abstract class SortableTask implements Comparable {
	@Override
	public final int compareTo(Object other) {
		SortableTask task = (SortableTask)other;
		this.execute();
		task.execute();
		return TaskStatus.ERROR.compareTo(TaskStatus.ERROR);
	}

	public abstract void execute();
}
