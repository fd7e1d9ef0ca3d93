/*
 * Controller that does no WPS work: startWps reports result 2 at once and runs the callback on a
 * new thread after 100 ms, dropping any exception, while cancelWps does nothing and reports
 * nothing.
 */
package de.zalriza.android.wlanapp.wps;

import android.net.wifi.WifiManager;

import java.util.concurrent.Callable;

public class WpsImpl_Dummy extends WpsImpl_Base {

    public WpsImpl_Dummy(WifiManager wifiManager) {
        super(wifiManager);
    }

    @Override
    public void startWps(final WpsManager.WpsResultListener wpsResult, final Callable<Integer> callback) {
        wpsResult.setResult(2);
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(100L);
                    callback.call();
                } catch (Exception exception) {
                }
            }
        }).start();
    }

    @Override
    public void cancelWps(final WpsManager.WpsResultListener wpsResult, final Callable<Integer> callback) {
    }
}
