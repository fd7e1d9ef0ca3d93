/*
 * Contract for awaiting events, scrolling by an offset and reporting activity; the default getNode
 * returns a new PointerInputNodeImpl on each call.
 */
package unnamed;

public interface PointerInputNode {

	public Object awaitEvent(long timeoutMillis, PerformFlingCoroutine performFling,
								  vv0 $completion);

	public long scrollBy(long offset, int nestedScrollSource, ScrollTarget ancestorScrollable);

	public boolean isActive();

	default PointerNode getNode() {
		return new PointerInputNodeImpl();
	}

}
