/*
 * Abstract filter that decides whether a request matches for a given time and sender, can reduce
 * itself to a simpler filter, and prints as its target's description.
 */
package unnamed;

public abstract class RequestFilter {
    public abstract FilterTarget getTarget();

    public abstract String getName();

    public abstract boolean matches(FilterRequest request, RequestTime timestamp, SenderId senderIdentifier);

    public abstract RequestFilter simplify();

    @Override
    public final String toString() {
        return getTarget().describe();
    }
}
