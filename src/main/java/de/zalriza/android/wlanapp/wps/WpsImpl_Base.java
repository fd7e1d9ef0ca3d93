package de.zalriza.android.wlanapp.wps;

import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Shared base for WPS controllers. It finds startWps and cancelWps on WifiManager by name and
 * leaves either null when absent.
 */
public abstract class WpsImpl_Base implements WpsManager.WpsController {
    protected final WifiManager wifiManager;
    protected Method startWpsMethod = null;
    protected Method cancelWpsMethod = null;

    WpsImpl_Base(WifiManager wifiManager) {
        this.wifiManager = wifiManager;

        final Method[] Methods = WifiManager.class.getMethods();
        // m counts name matches, and scanning stops after the second one.
        for (int i = 0, m = 0; i < Methods.length; i++) {
            if (Methods[i].getName().equals("cancelWps")) {
                cancelWpsMethod = Methods[i];
                m++;
            } else if (Methods[i].getName().equals("startWps")) {
                startWpsMethod = Methods[i];
                m++;
            }
            if (m == 2) {
                break;
            }
        }
    }

    @Override
    public abstract void startWps(WpsManager.WpsResultListener wpsResult, Callable<Integer> callback);

    @Override
    public abstract void cancelWps(WpsManager.WpsResultListener wpsResult, Callable<Integer> callback);

    /**
     * The result is set before the callable runs, so the callable sees 2. Exceptions from the
     * callable are dropped.
     */
    void handleCancelResult(WpsManager.WpsResultListener wpsResult, Callable<Integer> callable) {
        wpsResult.setResult(2);
        try {
            callable.call();
        } catch (Exception exception) {
        }
    }
}
