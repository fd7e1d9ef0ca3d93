/*
 * Abstract handler base that holds enabled and dirty flags and its ServiceHost scope.
 */
package unnamed;

public abstract class BaseHandler {
    public Boolean enabled;
    public boolean dirty;
    public final ServiceHost scope;

    public BaseHandler(ServiceHost host) {
        enabled = true;
        dirty = false;
        scope = host;
    }

    public abstract void handle(Object value);
}
