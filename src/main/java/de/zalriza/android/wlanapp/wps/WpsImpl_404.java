/*
 * Starts a push-button WPS session by invoking the reflected start method on the WifiManager with
 * the PBC info object from getWpsPbcInfo. If no info object is available or the call throws, the
 * listener gets result code 2 and the signalizer callback is called. Otherwise both callbacks go
 * to startWpsMonitor. Cancelling makes no WifiManager call: it only stops the monitor, reports
 * result code 3 and calls the signalizer.
 */
package de.zalriza.android.wlanapp.wps;

import android.net.wifi.WifiManager;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.util.concurrent.Callable;

/**
 * WPS Unterstützung über die per Reflection ermittelten WifiManager-Methoden, ohne Abbruchmöglichkeit
 */
public class WpsImpl_404 extends WpsImpl_Base implements WpsManager.WpsController {

    public WpsImpl_404(WifiManager wifiManager) {
        super(wifiManager);
    }

    @Override
    public void startWps(WpsManager.WpsResultListener callback, Callable<Integer> wpsControllerSignalizerCallback) {
        // Stays false both when no PBC info exists and when the invoke throws, so both cases fall
        // into the failure branch below.
        boolean startWpsSuccessful = false;
        Object wpsPbcInfo = getWpsPbcInfo();
        if (wpsPbcInfo != null) {
            try {
                startWpsMethod.invoke(wifiManager, wpsPbcInfo);
                startWpsSuccessful = true;
            } catch (Exception e) {
                error(3, e);
            }
        }
        if (!startWpsSuccessful) {
            callback.setResult(2);
            // Exceptions from the signalizer are swallowed, so result code 2 has already been
            // delivered and the method returns normally.
            try {
                wpsControllerSignalizerCallback.call();
            } catch (Exception e) {
                //do nothing
            }
        } else {
            // Both callbacks are handed to startWpsMonitor rather than completed here.
            startWpsMonitor(callback, wpsControllerSignalizerCallback);
        }
    }

    @Override
    public void cancelWps(WpsManager.WpsResultListener callback, Callable<Integer> wpsControllerSignalizerCallback) {
        FileLog.info("WosImpl_404", "cancelWps() not available");
        stopWpsMonitor();
        callback.setResult(3);
        // Exceptions from the signalizer are ignored once result code 3 has been set.
        try {
            wpsControllerSignalizerCallback.call();
        } catch (Exception e) {
            //do nothing
        }
    }

}
