/*
 * Shares one watcher per process that tracks the default network and forwards connectivity changes
 * to a set of listeners. The constructor wraps a ConnectivityManagerSupplier in a LazySupplier and
 * builds a ConnectivityMonitor around it and a forwarding listener. The monitor's system callback
 * posts a ConnectivityChangeTask with true on onAvailable and false on onLost to the main-thread
 * handler. The forwarding listener must run on the main thread; it copies the listener set under
 * the watcher's lock and notifies each copy outside it, so the set can change during a
 * notification.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

/** Singleton which registers with Android system for connectivity events. */
public final class ConnectivityWatcher {

  /**
   * Volatile so the double-checked read in getInstance() sees a fully built watcher without taking
   * the lock.
   */
  public static volatile ConnectivityWatcher instance;
  public final HashSet<NetworkMonitor.Listener> listeners = new HashSet<>();
  public final ConnectivityMonitor connectivityMonitor;
  /**
   * Set by register(). While it is true, or while listeners is empty, register() does nothing; a
   * failed registration leaves it false, so a later call retries.
   */
  public boolean isRegistered;

  /**
   * Holds the system network callback and the listener which forwards events to {@link
   * ConnectivityWatcher#listeners}.
   */
  public static final class ConnectivityMonitor {
    public final LazySupplier connectivityManagerSupplier;
    public final NetworkMonitor.Listener listener;
    /**
     * Set by register() to whether getActiveNetwork() returned a network just before the callback
     * was registered.
     */
    public boolean isConnected;
    public final ConnectivityManager.NetworkCallback networkCallback =
        new ConnectivityManager.NetworkCallback() {
          @Override
          public final void onAvailable(Network network) {
            // Post to the main thread
            ThreadUtils.mainHandler().post(new ConnectivityChangeTask(ConnectivityMonitor.this, true));
          }
          @Override
          public final void onLost(Network network) {
            ThreadUtils.mainHandler().post(new ConnectivityChangeTask(ConnectivityMonitor.this, false));
          }
        };

    public ConnectivityMonitor(LazySupplier connectivityManagerSupplier, NetworkMonitor.Listener callback) {
      this.connectivityManagerSupplier = connectivityManagerSupplier;
      this.listener = callback;
    }
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from each building
   * a watcher. The application context is stored, not the one passed in.
   */
  public static ConnectivityWatcher getInstance(Context context) {
    if (instance == null) {
      synchronized (ConnectivityWatcher.class) {
        if (instance == null) {
          instance = new ConnectivityWatcher(context.getApplicationContext());
        }
      }
    }

    return instance;
  }

  public ConnectivityWatcher(Context context) {
    ConnectivityManagerSupplier supplier = new ConnectivityManagerSupplier(context);
    LazySupplier lazy = new LazySupplier(supplier);

    NetworkMonitor.Listener listener = new NetworkMonitor.Listener() {
      @Override
      public final void onConnectivityChanged(boolean isConnected) {
        ThreadUtils.assertMainThread();
        ArrayList<NetworkMonitor.Listener> targets;
        synchronized (ConnectivityWatcher.this) {
          // Copy the listeners under the lock and notify them outside of it.
          targets = new ArrayList<NetworkMonitor.Listener>(listeners);
        }
        for (NetworkMonitor.Listener target : targets) {
          target.onConnectivityChanged(isConnected);
        }
      }
    };
    connectivityMonitor = new ConnectivityMonitor(lazy, listener);
  }

  public final void register() {
    if (!isRegistered && !listeners.isEmpty()) {
      ConnectivityMonitor monitor = connectivityMonitor;
      LazySupplier connectivityManagerSupplier = monitor.connectivityManagerSupplier;
      Network current =
          ((ConnectivityManager) connectivityManagerSupplier
              .get())
              .getActiveNetwork();
      monitor.isConnected = current != null;

      boolean registered;
      try {
        ((ConnectivityManager) connectivityManagerSupplier
                .get())
            .registerDefaultNetworkCallback(monitor.networkCallback);
        registered = true;
      } catch (RuntimeException e) {
        if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
          Log.w("ConnectivityMonitor", "Failed to register callback", e);
        }
        registered = false;
      }
      isRegistered = registered;
    }
  }
}
