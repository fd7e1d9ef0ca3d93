/*
 * A contract for an action started through runSuspend with a vv0 and given a value through
 * complete.
 */
package unnamed;

public interface SuspendableAction
{
	Object runSuspend(vv0 man);

	void complete(Object value);
}
