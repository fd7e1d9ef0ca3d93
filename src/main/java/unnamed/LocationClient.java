/*
 * Client for a remote location manager service reached over Binder. It gives the base class the
 * service descriptor, start action, feature list and minimum version. It turns the bound IBinder
 * into a service interface and holds three RequestMaps that clearCaches empties.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class LocationClient extends ServiceClientBase {

    public final RequestMap activeRequests = new RequestMap();

    public final RequestMap pendingRequests = new RequestMap();

    public final RequestMap listeners = new RequestMap();

    @Override
    public final boolean isConnectionRequired() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // Uses the in-process implementation when queryLocalInterface finds one of the right type,
        // which avoids IPC; otherwise the binder is wrapped in LocationServiceProxy. This
        // descriptor must match getServiceDescriptor.
        IInterface LocationManager = binder
                .queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        if (LocationManager instanceof LocationServiceInterface) {
            return (LocationServiceInterface) LocationManager;
        }
        return new LocationServiceProxy(binder);
    }

    @Override
    public final ResultItem[] getApiFeatures() {
        return LocationFeatures.ALL;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    public LocationClient(Context context, Looper looper, ServiceClientSettings settings,
            ConnectionListener connectionCallbacks, ConnectionListener connectionFailedListener) {
        super(context, looper, 23, settings, connectionCallbacks, connectionFailedListener);
        new RequestMap<>();
    }

    @Override
    public final void clearCaches() {
        System.currentTimeMillis();
        RequestMap activeMap = activeRequests;
        // Each map is cleared under its own monitor, one after another, so the three are not
        // emptied as a single atomic step.
        synchronized (activeMap) {
            activeMap.clear();
        }
        RequestMap pendingMap = pendingRequests;
        synchronized (pendingMap) {
            pendingMap.clear();
        }
        RequestMap listenerMap = listeners;
        synchronized (listenerMap) {
            listenerMap.clear();
        }
    }
}
