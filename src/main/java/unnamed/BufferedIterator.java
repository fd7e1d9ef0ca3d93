/*
 * Lazy iterator whose computeNext must either store value and set state to 1, or set state to 2 at
 * the end. State 0 means nothing fetched yet; 3 marks a fetch in progress.
 */
package unnamed;

import java.util.Iterator;

/** Utility class for representing lazy buffered iterator. */
public abstract class BufferedIterator<T> implements Iterator<T>, Peekable {
	public byte state;
	public T value;

	public abstract void computeNext();

	@Override
	public final boolean hasNext() {
		byte current = this.state;
		if (current == 0) {
			// If computeNext leaves state at 3, hasNext returns false now and later hasNext calls
			// reach ErrorLog.fail.
			this.state = 3;
			computeNext();
			return this.state == 1;
		}
		if (current == 1) {
			return true;
		}
		if (current == 2) {
			return false;
		}
		ErrorLog.fail("hasNext called when the iterator is in the FAILED state.");
		return false;
	}

	@Override
	public final T next() {
		byte current = this.state;
		if (current == 1) {
			this.state = 0;
			return this.value;
		}
		if (current == 2) {
			PermissionResultHandler.throwNoSuchElement();
			return null;
		}
		this.state = 3;
		computeNext();
		if (this.state == 1) {
			this.state = 0;
			return this.value;
		}
		PermissionResultHandler.throwNoSuchElement();
		return null;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
