/*
 * Abstract handler of HandlerEvent objects that carries a public, settable owner field.
 */
package unnamed;

public abstract class EventHandler {

    public HandlerOwner owner;

    public abstract void handle(HandlerEvent event);
}
