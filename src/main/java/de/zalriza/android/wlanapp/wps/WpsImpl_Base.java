/*
 * Common base of the WPS controllers. It keeps the WifiManager, finds startWps and cancelWps by
 * name for the reflective subclasses, and reports each outcome to a WpsResultListener, then runs a
 * Callable. Where the platform reports no result, startWpsMonitor runs a background thread that
 * judges success or timeout from the connection state. A new monitor, and every cancel report
 * through the three-argument handleCancelResult, first stops the running one.
 */
package de.zalriza.android.wlanapp.wps;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class WpsImpl_Base implements WpsManager.WpsController {
    private static final String TAG = "WpsImpl";
    /** The reflective controllers get no result from WifiManager: a monitor polls the connection. */
    private static final long MONITOR_INTERVAL_MS = 1000L;
    /**
     * Two minutes; with the one-second interval the monitor polls at most 120 times.
     */
    private static final long MONITOR_TIMEOUT_MS = 2 * 60 * 1000L;

    protected final WifiManager wifiManager;
    protected Method startWpsMethod = null;
    protected Method cancelWpsMethod = null;

    WpsImpl_Base(WifiManager wifiManager) {
        this.wifiManager = wifiManager;

        // m counts matches, not distinct names, so two overloads of one name also end the scan,
        // and a later match replaces an earlier one.
        final Method[] Methods = WifiManager.class.getMethods();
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
     * Reports result 2 and runs the callable; an exception from the callable is dropped, so the
     * caller never sees it.
     */
    void handleCancelResult(WpsManager.WpsResultListener wpsResult, Callable<Integer> callable) {
        wpsResult.setResult(2);
        try {
            callable.call();
        } catch (Exception exception) {
        }
    }

    /** Cancel by an API call: success reports a cancel, failure as above. The monitor stops either way. */
    void handleCancelResult(boolean cancelled, WpsManager.WpsResultListener wpsResult, Callable<Integer> callable) {
        stopWpsMonitor();
        if (!cancelled) {
            handleCancelResult(wpsResult, callable);
            return;
        }
        wpsResult.setResult(WpsManager.RESULT_CANCELLED);
        try {
            callable.call();
        } catch (Exception exception) {
        }
    }

    /** The push-button configuration for the start call; null where WpsInfo is missing (before API 14). */
    Object getWpsPbcInfo() {
        // Only a LinkageError, such as NoClassDefFoundError on first use of WpsInfo, is caught
        // here.
        try {
            WpsInfo info = new WpsInfo();
            info.setup = WpsInfo.PBC;
            return info;
        } catch (LinkageError e) {
            error(2);
            return null;
        }
    }

    void error(int errNo) {
        FileLog.error(TAG, "err(" + errNo + ")");
    }

    void error(int errNo, Exception e) {
        FileLog.error(TAG, "err(" + errNo + "): " + e.getClass().getName());
    }

    /**
     * Read and written only inside the two synchronized methods, so at most one monitor thread is
     * kept per instance.
     */
    private Thread monitor;

    /**
     * After a started run, watches the supplicant: once it has left the connection it had and is
     * connected again, the run succeeded; after two minutes it timed out. Then the callable runs.
     */
    synchronized void startWpsMonitor(final WpsManager.WpsResultListener wpsResult, final Callable<Integer> callable) {
        // A second start interrupts the earlier thread, which then returns without reporting.
        stopWpsMonitor();
        monitor = new Thread(new Runnable() {
            public void run() {
                int result = WpsManager.RESULT_TIMED_OUT;
                boolean left = false;
                try {
                    // Example: polls that read COMPLETED, then SCANNING, then COMPLETED set left
                    // at the second poll and report success at the third, about three seconds in.
                    // A supplicant that stays COMPLETED never sets left, so the run reports a
                    // timeout after 120 polls.
                    for (long waited = 0; waited < MONITOR_TIMEOUT_MS; waited += MONITOR_INTERVAL_MS) {
                        Thread.sleep(MONITOR_INTERVAL_MS);
                        WifiInfo info = wifiManager.getConnectionInfo();
                        // A null info counts as having left, the same as any state other than
                        // COMPLETED.
                        if (info == null || info.getSupplicantState() != SupplicantState.COMPLETED) {
                            left = true;
                        } else if (left) {
                            result = WpsManager.RESULT_SUCCESS;
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    // stopped: the cancel reports
                    return;
                }
                wpsResult.setResult(result);
                try {
                    callable.call();
                } catch (Exception exception) {
                }
            }
        }, "WpsMonitor");
        monitor.start();
    }

    synchronized void stopWpsMonitor() {
        if (monitor != null) {
            // An interrupt that arrives while getConnectionInfo runs is still seen, because the
            // interrupted flag stays set until the next sleep throws.
            monitor.interrupt();
            monitor = null;
        }
    }
}
