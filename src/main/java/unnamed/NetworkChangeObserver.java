package unnamed;

import java.util.Observer;

/**
 * The observers that NetworkStateMonitor accepts; update receives each new NetworkState.
 */
public interface NetworkChangeObserver extends Observer {
}
