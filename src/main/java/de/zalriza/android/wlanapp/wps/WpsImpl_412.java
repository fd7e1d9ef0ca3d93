/*
 * Starts WPS through a channel-based reflected API. It finds WifiManager's "initialize" method,
 * creates a channel from the stored context and its main looper, then invokes the start method
 * with that channel and a PBC info object. The channel stays in mChannel, so cancelWps can pass
 * the same channel to the cancel method. A failed start reports result code 2 and calls the
 * signalizer, while a successful one hands both callbacks to startWpsMonitor.
 */
package de.zalriza.android.wlanapp.wps;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * WPS Unterstützung über einen per WifiManager.initialize() angelegten Channel
 */
public class WpsImpl_412 extends WpsImpl_Base implements WpsManager.WpsController {

    Context mContext = null;
    /**
     * Set only by a successful initialize call in doStartWps. It stays null until then, which
     * makes cancelWps skip the reflected call.
     */
    Object mChannel = null;

    public WpsImpl_412(WifiManager wifiManager, Context context) {
        super(wifiManager);
        this.mContext = context;
    }

    @Override
    public void startWps(WpsManager.WpsResultListener callback, Callable<Integer> wpsControllerSignalizerCallback) {
        boolean startWpsSuccessful = doStartWps();

        if (!startWpsSuccessful) {
            callback.setResult(2);
            try {
                wpsControllerSignalizerCallback.call();
            } catch (Exception e) {
                //do nothing
            }
        } else {
            startWpsMonitor(callback, wpsControllerSignalizerCallback);
        }
    }

    private boolean doStartWps() {
        boolean startWpsSuccessful = false;

        Method method = null;
        // Takes the first public method named "initialize" whatever its parameter list. If the
        // argument count does not match, the invoke below throws and is reported as error 3.
        for (Method m : WifiManager.class.getMethods()) {
            if (m.getName().equals("initialize")) {
                method = m;
                break;
            }
        }
        if (method == null) {
            error(1);
            return false;
        }
        try {
            mChannel = method.invoke(wifiManager, mContext, mContext.getMainLooper(), null);
        } catch (Exception e) {
            error(3, e);
            return false;
        }

        // mChannel is already set at this point, so a later cancel can still use it even if this
        // start attempt returns false.
        Object wpsPbcInfo = getWpsPbcInfo();
        if (wpsPbcInfo == null) {
            return false;
        }
        try {
            startWpsMethod.invoke(wifiManager, mChannel, wpsPbcInfo, null);
            startWpsSuccessful = true;
        } catch (Exception e) {
            error(3, e);
        }
        return startWpsSuccessful;
    }

    @Override
    public void cancelWps(WpsManager.WpsResultListener callback, Callable<Integer> wpsControllerSignalizerCallback) {
        // False when the cancel method was not resolved or no channel exists yet, for example
        // cancel before any successful start. In that case nothing is invoked and
        // handleCancelResult receives false.
        boolean ok = cancelWpsMethod != null && mChannel != null;
        if (ok) {
            try {
                cancelWpsMethod.invoke(wifiManager, mChannel, null);
            } catch (Exception e) {
                error(3, e);
                ok = false;
            }
        }
        handleCancelResult(ok, callback, wpsControllerSignalizerCallback);
    }
}
