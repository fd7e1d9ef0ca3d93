/*
 * Listener told when it is attached to a ClientView; detaching does nothing unless overridden.
 */
package unnamed;

public interface LifecycleListener extends KeyListenerBase {
    void onAttached(ClientView clientView);

    default void onDetached() {
    }
}
