package unnamed;

/**
 * A {@link InstanceSource} which caches the value retrieved from a given delegate source and
 * returns the cached value on subsequent invocations of {@code get()}. The first retrieval is
 * synchronized on this instance.
 */
public final class DoubleCheckProvider<T> implements InstanceSource<T> {
	public static final Object UNINITIALIZED = new Object();

	/**
	 * volatile so the unlocked first read sees a fully published value. A null result is cached
	 * too, since the sentinel differs from null.
	 */
	public volatile Object instance = UNINITIALIZED;
	public volatile InstanceSource<T> delegate;

	public DoubleCheckProvider(InstanceSource<T> delegate) {
		this.delegate = delegate;
	}

	@Override
	public T get() {
		Object result = instance;
		if (result == UNINITIALIZED) {
			synchronized (this) {
				// Read again under the lock because another thread may have finished while this
				// one waited. Otherwise delegate.get would run twice, on an already nulled
				// delegate.
				result = instance;
				if (result == UNINITIALIZED) {
					instance = result = delegate.get();
					/* Null out the reference to the provider. We are never going to need it again, so we
					 * can make it eligible for GC. */
					delegate = null;
				}
			}
		}

		@SuppressWarnings("unchecked")
		T typedResult = (T) result;
		return typedResult;
	}
}
