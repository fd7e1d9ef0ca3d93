/*
 * Tracks observers in a map from observer to executor, guarded by synchronizing on that map.
 * Adding the first observer schedules a start task on the main executor, and each later observer
 * gets a notifier run on its own executor. Removing the last observer schedules a cleanup task on
 * the main executor.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Keeps the observers of a value together with the executors they are notified on.
 */
public final class ResultFlow<T> implements ObservableValue<T> {

	public final MutableLiveValue<ResultFlow.Result<T>> results = new MutableLiveValue<>();
	public final HashMap listeners = new HashMap();
	public ResultDispatcher scheduler;

	@Override
	public final void addObserver(Executor executor, ObservableValue.Observer<? super T> observer) {
		synchronized(this.listeners) {
			boolean isEmpty = this.listeners.isEmpty();
			// Re-adding an existing observer replaces its executor. Because the map is then not
			// empty, it gets a notifier rather than a start task.
			this.listeners.put(observer, executor);
			if(isEmpty) {
				MainThreadExecutors.getMainExecutor().execute(new ObserverTask(this, (byte)3));
			} else {
				executor.execute(new ObserverNotifier(this, observer, (byte)1));
			}
		}
	}

	@Override
	public final ValueFuture<T> asFlow() {
		return FutureAdapter.getFuture(new DeferredAction(this, (byte)4));
	}

	@Override
	public final void removeObserver(ObservableValue.Observer<? super T> observer) {
		synchronized(this.listeners) {
			this.listeners.remove(observer);
			if(this.listeners.isEmpty()) {
				MainThreadExecutors.getMainExecutor().execute(new CleanupTask(this, (byte)5));
			}
		}
	}

	public static final class Result<T> {

		public final T value;

		public Result(Object value) {
			this.value = (T)value;
		}

		@Override
		public final String toString() {
			String description = "Value: " + value;
			return "[Result: <" + description + ">]";
		}
	}
}
