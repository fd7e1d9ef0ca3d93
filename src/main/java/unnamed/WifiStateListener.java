/*
 * Listener base extended with queries for enabled and connected state.
 */
package unnamed;

public interface WifiStateListener extends KeyListenerBase {

	boolean isEnabled();

	boolean isConnected();
}
