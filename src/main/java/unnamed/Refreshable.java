/*
 * Callback contract for objects that react to a refresh request.
 */
package unnamed;

public interface Refreshable {
    public abstract void onRefresh();
}
