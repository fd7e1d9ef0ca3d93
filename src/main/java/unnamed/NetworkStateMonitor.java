/*
 * Observable that tracks the device's network interfaces and addresses, and notifies
 * NetworkChangeObserver instances when that snapshot changes. addObserver starts monitoring, and
 * deleteObserver stops it once no observer remains. While monitoring is on, a ConnectivityManager
 * callback, a broadcast receiver for a connection-state action and a RouterTypeDetector are all
 * active. The network callback and receiver lead to refreshNetworkState, which rebuilds a
 * NetworkState, compares it with propagatedNetworkState under the monitor lock, and notifies only
 * on a difference, after the lock is released. Router-type reports take a separate path that keeps
 * the addresses and swaps only the router type.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateMonitor extends Observable {
    /**
     * Holder whose creator is set to this class's Context constructor in the static block.
     */
    public static final SingletonHolder FACTORY;
    /**
     * The application context taken from the argument, so the argument context itself is not kept.
     */
    public final Context appContext;
    public final ConnectivityManager connectivityManager;
    public final Handler mainHandler;
    /**
     * Non-null exactly while monitoring is on. startMonitoring and stopMonitoring use it as their
     * on/off marker.
     */
    public NetworkCallbackImpl networkCallback;
    public final ConnectionStateReceiver receiver;
    /**
     * The last snapshot sent to observers. startMonitoring sets it first, and both update paths
     * throw UninitializedPropertyAccessException if it is still null.
     */
    public NetworkState propagatedNetworkState;
    /**
     * Null whenever monitoring is off, and buildNetworkState then reports RouterType.UNKNOWN.
     */
    public RouterTypeDetector stateListener;
    public final WifiManager wifiManager;

    public NetworkStateMonitor(Context app) {
        // A null application context fails here with NullPointerException through getClass, before
        // any service lookup.
        Context context = app.getApplicationContext();
        context.getClass();
        appContext = context;

        Context applicationContext2 = app.getApplicationContext();
        applicationContext2.getClass();
        connectivityManager = (ConnectivityManager)applicationContext2.getSystemService("connectivity");
        Context context3 = app.getApplicationContext();
        context3.getClass();

        wifiManager = (WifiManager)context3.getSystemService("wifi");
        // The network callbacks post their refreshes to this main-looper handler, so snapshots are
        // rebuilt on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // One receiver is created here and reused for every start and stop cycle. It refers back
        // to this monitor only weakly.
        receiver = new ConnectionStateReceiver(this);
    }

    /** Propagates a changed router type to the observers, keeping the known addresses. */
    public static final UnitValue onRouterTypeChanged(NetworkStateMonitor monitor, RouterType routerType) {
        NetworkState updated;
        synchronized (monitor) {
            NetworkState current = monitor.propagatedNetworkState;
            updated = null;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentlyPropagatedNetworkState");
                throw null;
            }
            // Same router type: current is dropped, so neither the field nor the changed flag is
            // touched and nothing is sent.
            if (current.routerType == routerType) {
                current = null;
            }
            if (current != null) {
                updated = new NetworkState(current.addresses, current.wifiEnabled, routerType);
                monitor.propagatedNetworkState = updated;
                monitor.setChanged();
            }
        }
        // setChanged above is what lets notifyObservers deliver; Observable delivers only while
        // the changed flag is set. The delivery itself runs after the lock is left.
        if (updated != null) {
            monitor.notifyObservers(updated);
        }
        return UnitValue.instance;
    }

    @Override
    public final synchronized void addObserver(Observer observer) {
        observer.getClass();
        // After the null check, any Observer that is not a NetworkChangeObserver throws
        // IllegalStateException and is never added.
        if (!(observer instanceof NetworkChangeObserver)) {
            throw new IllegalStateException("Use instance of NetworkChangeObserver");
        }
        super.addObserver(observer);
        // startMonitoring does nothing once networkCallback is set, so adding more observers does
        // not register anything twice.
        if (countObservers() > 0) {
            startMonitoring();
        }
    }

    @Override
    public final synchronized void deleteObserver(Observer observer) {
        observer.getClass();
        super.deleteObserver(observer);
        // Monitoring stops only after the last observer is removed, when the count drops below
        // one.
        if (countObservers() < 1) {
            stopMonitoring();
        }
    }

    /**
     * Builds a fresh snapshot: the wifi-enabled flag, the detector's router type, and a sorted,
     * duplicate-free list with one entry per address on each qualifying network.
     */
    public final NetworkState buildNetworkState() {
        boolean isEnabled = wifiManager.isWifiEnabled();
        RouterTypeDetector stateListener = this.stateListener;
        RouterType type = stateListener != null ? stateListener.getRouterType() : RouterType.UNKNOWN;

        NetworkState state = new NetworkState(new ArrayList<String>(), isEnabled, type);
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities networkCapabilities = null;
            LinkProperties linkProperties = null;
            // A lookup that throws NullPointerException or SecurityException leaves one or both
            // values null. The null check below then skips that network.
            try {
                networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                linkProperties = connectivityManager.getLinkProperties(network);
            } catch (NullPointerException | SecurityException unused) {
                // Ignored
            }

            if (networkCapabilities != null && linkProperties != null) {
                String interfaceName = linkProperties.getInterfaceName();
                // Only networks with a non-empty interface name and at least one of transports 4,
                // 0, 1 or 3 are used. The label chosen below maps these to VPN, MOBILE, WIFI and
                // ETHERNET.
                if (interfaceName != null && interfaceName.length() != 0 && (networkCapabilities.hasTransport(4) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3))) {

                        Iterable linkAddresses = linkProperties.getLinkAddresses();
                        linkAddresses.getClass();

                        for (Object obj : linkAddresses) {
                            LinkAddress linkAddress = (LinkAddress) obj;
                            // Null addresses are skipped. The interface name is read again and
                            // checked for each address.
                            if (linkAddress.getAddress() != null) {
                                String interfaceName2 = linkProperties.getInterfaceName();
                                interfaceName2.getClass();
                                InetAddress address = linkAddress.getAddress();
                                address.getClass();
                                if (interfaceName2.length() > 0) {
                                    String networkTypeString;
                                    // WIFI, MOBILE and ETHERNET also require capability 15. A
                                    // network with one of those transports but without that
                                    // capability is labelled VPN if it has transport 4, and
                                    // UNKNOWN otherwise.
                                    if (networkCapabilities.hasTransport(1) && networkCapabilities.hasCapability(15))
                                        networkTypeString = TransportType.WIFI;
                                    else if (networkCapabilities.hasTransport(0) && networkCapabilities.hasCapability(15))
                                        networkTypeString = TransportType.MOBILE;
                                    else if (networkCapabilities.hasTransport(3) && networkCapabilities.hasCapability(15))
                                        networkTypeString = TransportType.ETHERNET;
                                    else if (networkCapabilities.hasTransport(4))
                                        networkTypeString = TransportType.VPN;
                                    else
                                        networkTypeString = TransportType.UNKNOWN;

                                    String entry = networkTypeString + "," + interfaceName2 + ", " + address;
                                    List resAddresses = state.addresses;
                                    // Duplicate entries are skipped, and the list is sorted again
                                    // after each insert. Its final order therefore does not depend
                                    // on the order of the networks or their addresses.
                                    if (!resAddresses.contains(entry)) {
                                        resAddresses.add(entry);
                                        if (resAddresses.size() > 1) {
                                            Collections.sort(resAddresses);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        return state;
    }

    public final void refreshNetworkState() {
        // Any exception inside this try is discarded, including the uninitialized-state one thrown
        // below, so a failed refresh stores and sends nothing.
        try {
            // The snapshot is built before taking the lock. Only the compare-and-store step runs
            // synchronized.
            NetworkState recentlyPropagatedNetworkState = buildNetworkState();
            synchronized (this) {
                NetworkState recentlyPropagatedNetworkState2 = this.propagatedNetworkState;
                if (recentlyPropagatedNetworkState2==null){
                    Intrinsics.throwUninitializedPropertyAccessException("recentlyPropagatedNetworkState");
                    throw null;
                }
                // Only a different snapshot replaces the stored one, asks the detector for a new
                // router-type check and marks the observable changed. An equal snapshot is nulled
                // so no notification follows.
                if (!Intrinsics.areEqual(recentlyPropagatedNetworkState2, recentlyPropagatedNetworkState)) {
                    this.propagatedNetworkState = recentlyPropagatedNetworkState;
                    RouterTypeDetector stateListener = this.stateListener;
                    if (stateListener != null) {
                        stateListener.checkRouterType();
                    }
                    setChanged();
                } else {
                    recentlyPropagatedNetworkState = null;
                }
            }

            if (recentlyPropagatedNetworkState != null) {
                notifyObservers(recentlyPropagatedNetworkState);
            }
        } catch (Exception unused) {
            // Ignored
        }
    }

    public final synchronized void startMonitoring() {
        // networkCallback doubles as the started marker. The first snapshot is stored before
        // anything is registered, so every later refresh finds propagatedNetworkState set.
        if (this.networkCallback == null) {
            this.propagatedNetworkState = buildNetworkState();
            this.networkCallback = new NetworkCallbackImpl();

            try {
                ConnectivityManager cm = this.connectivityManager;
                // The request uses the builder's defaults. If registration throws
                // SecurityException, monitoring continues without network callbacks.
                NetworkRequest request = new NetworkRequest.Builder().build();
                NetworkCallbackImpl callback = this.networkCallback;
                cm.registerNetworkCallback(request, callback);
            } catch (SecurityException unused) {
                // Ignore
            }

            ConnectionStateReceiver receiver = this.receiver;
            receiver.getClass();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("de.zalriza.android.vpn.CONNECTION_STATE");
            // The context is reached through the receiver's weak reference. While this method
            // runs, that reference still points at this monitor, so this is its appContext.
            NetworkStateMonitor networkStateMonitor = receiver.ownerRef.get();
            if (networkStateMonitor != null) {
                Context context = networkStateMonitor.appContext;
                if (context != null) {
                    context.registerReceiver(receiver, intentFilter, 4);
                }
            }

            // Router-type changes come back through onRouterTypeChanged. checkRouterType runs once
            // right away, before the detector is stored in stateListener.
            RouterTypeDetector stateListener = new RouterTypeDetector(this.appContext, routerType -> onRouterTypeChanged(this, routerType));
            stateListener.checkRouterType();
            this.stateListener = stateListener;
        }
    }

    public final synchronized void stopMonitoring() {
        // Undoes startMonitoring: cancel the detector job, unregister the receiver and the network
        // callback, then clear networkCallback so a later start registers everything again.
        // propagatedNetworkState keeps its last value.
        if (this.networkCallback != null) {
            RouterTypeDetector stateListener = this.stateListener;
            if (stateListener != null) {
                // stops the running router type detection
                stateListener.getJob().cancel((CancellationException) null);
            }
            this.stateListener = null;
            ConnectionStateReceiver receiver = this.receiver;
            NetworkStateMonitor networkStateMonitor = receiver.ownerRef.get();
            if (networkStateMonitor != null) {
                Context context = networkStateMonitor.appContext;
                if (context != null) {
                    context.unregisterReceiver(receiver);
                }
            }
            try {
                ConnectivityManager cm = this.connectivityManager;
                NetworkCallbackImpl callback = this.networkCallback;
                // IllegalArgumentException is also ignored. ConnectivityManager throws it for a
                // callback that is not registered, as happens after a SecurityException during
                // registration in startMonitoring.
                cm.unregisterNetworkCallback(callback);
            } catch (SecurityException | IllegalArgumentException unused) {
                // Ignore
            }
            this.networkCallback = null;
        }
    }

    static {
        SingletonHolder singletonHolder = new SingletonHolder();
        // FACTORY's creator is this class's Context constructor.
        singletonHolder.creator = NetworkStateMonitor::new;
        FACTORY = singletonHolder;
    }

    /**
     * Typed subclass that binds SingletonBase to NetworkStateMonitor and Context, and adds no
     * members.
     */
    public static final class SingletonHolder extends SingletonBase<NetworkStateMonitor, Context> {
    }

    /**
     * Callbacks arrive on a ConnectivityManager thread. Each one posts a refresh of the snapshot
     * to the main thread. onBlockedStatusChanged posts nothing.
     */
    public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        @Override
        public final void onAvailable(Network network) {
            network.getClass();
            super.onAvailable(network);
            NetworkStateMonitor networkStateMonitor = NetworkStateMonitor.this;
            // Each callback queues its own refresh, so a burst of callbacks runs several refreshes
            // in a row. The ones that find an equal snapshot send nothing.
            networkStateMonitor.mainHandler.post(networkStateMonitor::refreshNetworkState);
        }

        @Override
        public final void onBlockedStatusChanged(Network network, boolean blocked) {
            network.getClass();
            super.onBlockedStatusChanged(network, blocked);
        }

        @Override
        public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            network.getClass();
            capabilities.getClass();
            super.onCapabilitiesChanged(network, capabilities);
            NetworkStateMonitor networkStateMonitor = NetworkStateMonitor.this;
            networkStateMonitor.mainHandler.post(networkStateMonitor::refreshNetworkState);
        }

        @Override
        public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            network.getClass();
            linkProperties.getClass();
            super.onLinkPropertiesChanged(network, linkProperties);
            NetworkStateMonitor networkStateMonitor = NetworkStateMonitor.this;
            networkStateMonitor.mainHandler.post(networkStateMonitor::refreshNetworkState);
        }

        @Override
        public final void onLosing(Network network, int maxMsToLive) {
            network.getClass();
            super.onLosing(network, maxMsToLive);
            NetworkStateMonitor networkStateMonitor = NetworkStateMonitor.this;
            networkStateMonitor.mainHandler.post(networkStateMonitor::refreshNetworkState);
        }

        @Override
        public final void onLost(Network network) {
            network.getClass();
            super.onLost(network);
            NetworkStateMonitor networkStateMonitor = NetworkStateMonitor.this;
            networkStateMonitor.mainHandler.post(networkStateMonitor::refreshNetworkState);
        }
    }

    public static final class ConnectionStateReceiver extends BroadcastReceiver {
        /**
         * Weak, so the receiver does not keep the monitor alive. Once cleared, onReceive,
         * registration and unregistration all do nothing.
         */
        public final WeakReference<NetworkStateMonitor> ownerRef;

        public ConnectionStateReceiver(NetworkStateMonitor monitor) {
            this.ownerRef = new WeakReference<>(monitor);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            context.getClass();
            intent.getClass();

            // Only the connection-state action triggers a refresh. Here refreshNetworkState is
            // called directly on the receiving thread rather than posted through mainHandler.
            if (Intrinsics.areEqual(intent.getAction(), "de.zalriza.android.vpn.CONNECTION_STATE")) {
                NetworkStateMonitor networkStateMonitor = this.ownerRef.get();
                if (networkStateMonitor != null) {
                    networkStateMonitor.refreshNetworkState();
                }
            }
        }
    }
}
