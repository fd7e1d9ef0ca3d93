/*
 * Wraps the system WifiManager and reaches some of its methods through reflection, so they are
 * used only where the running platform has them. getInstance lazily creates one shared instance.
 * Below API 28 its constructor looks up is5GhzBandSupported and picks a WPS helper by matching the
 * parameter type names of startWps. isFiveGhzSupported calls the cached method and falls back to
 * false. The WPS helpers build a push-button WpsInfo by reflection and invoke startWps or
 * cancelWps on the wrapped manager, logging each caught exception with a numeric code for the
 * step.
 */
package de.zalriza.android.wlanapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import de.zalriza.android.fundamentals.logger.FileLog;

public class WifiManagerProxy {
    /**
     * Set by the first getInstance call; later calls return it unchanged.
     */
    private static WifiManagerProxy instance = null;
    private final WifiManager wifiManager;
    private final Class<WifiManager> wifiManagerClass;
    /**
     * Stays null from API 28 on or when the lookup failed, and is cleared after a failed call;
     * isFiveGhzSupported then answers false.
     */
    private Method is5GhzMethod = null;
    /**
     * Stays null from API 28 on, when no startWps exists, or when no accepted parameter list
     * matches.
     */
    private WpsProxy wpsProxy = null;

    @SuppressLint("WifiManagerPotentialLeak")
    private WifiManagerProxy(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
        this.wifiManagerClass = WifiManager.class;

        // From API 28 on neither lookup runs, so is5GhzMethod and wpsProxy keep their null
        // defaults.
        if (Build.VERSION.SDK_INT >= 28)
            return;

        try {
            this.is5GhzMethod = WifiManager.class.getMethod("is5GhzBandSupported");
        } catch (NoSuchMethodException e) {
            logException(1, e);
        }
        wpsProxy = createWpsProxy();
    }

    /**
     * Each call site passes a different number, so a log line points to the step that failed.
     */
    private void logError(int errNo) {
        FileLog.error("WifiMgrProxy", "err(" + errNo + ")");
    }

    /**
     * Only the exception's class name is logged, not its message or stack trace.
     */
    private void logException(int errNo, Exception e) {
        FileLog.error("WifiMgrProxy", "err(" + errNo + "): " + e.getClass().getName());
    }

    /**
     * Takes the first public method named startWps in the order getMethods lists them, compares
     * its parameter type names with each accepted list, and builds the proxy type at the same
     * index; the result is null when no method or no list matches, or when construction fails.
     */
    private WpsProxy createWpsProxy() {
        Method startWps = null;

        Method[] methods = this.wifiManagerClass.getMethods();
        for (Method method : methods) {
            if (method.getName().equals("startWps")) {
                startWps = method;
                break;
            }
        }

        if (startWps == null) {
            logError(12);
            return null;
        }

        Class[] parameterTypes = startWps.getParameterTypes();

        WpsProxy wpsProxy = null;

        // Accepted parameter type names of startWps, in parameter order
        final String[][] startWpsMethodParameterTypes = {new String[]{"android.net.wifi.WpsInfo", "android.net.wifi.WifiManager$WpsListener"}};
        // proxy types for the corresponding accepted parameter lists
        final Class[] wpsProxyTypes = {WpsProxy_4_2_2.class};

        // The loop ends at the first list that yields a proxy. Example: startWps(WpsInfo,
        // WpsListener) has two names that match in order, so WpsProxy_4_2_2 is built; a method
        // with one or three parameters is skipped on length alone.
        for (int versionIndex = 0; wpsProxy == null && versionIndex < startWpsMethodParameterTypes.length; ++versionIndex) {
            if (parameterTypes.length != startWpsMethodParameterTypes[versionIndex].length)
                continue;

            int parameterIndex = 0;
            boolean match;
            // match becomes false at the first differing name, which also ends the scan; it stays
            // true only if every position agrees.
            for (match = true; match && parameterIndex < startWpsMethodParameterTypes[versionIndex].length; ++parameterIndex)
                match = startWpsMethodParameterTypes[versionIndex][parameterIndex].equals(parameterTypes[parameterIndex].getName());

            if (match) {
                try {
                    // The constructor is looked up by the types WifiManagerProxy and Method and
                    // receives this instance and the startWps that was found.
                    wpsProxy = (WpsProxy) wpsProxyTypes[versionIndex].getConstructor(new Class[]{WifiManagerProxy.class, Method.class}).newInstance(this, startWps);
                } catch (Exception exception) {
                    logException(13, exception);
                }
            }
        }

        return wpsProxy;
    }

    /**
     * The first caller's context supplies the WifiManager; contexts passed later are ignored.
     */
    static WifiManagerProxy getInstance(Context context) {
        if (instance == null)
            instance = new WifiManagerProxy((WifiManager) context.getSystemService(android.content.Context.WIFI_SERVICE));
        return instance;
    }

    /**
     * Answers false when no method is cached. On a failed invocation it logs, drops the method and
     * answers false, so later calls do not try again.
     */
    boolean isFiveGhzSupported() {
        if (this.is5GhzMethod == null)
            return false;

        try {
            Object retVal = this.is5GhzMethod.invoke(this.wifiManager, (Object[]) null);
            // The result is unboxed from Boolean; a null or non-Boolean result throws inside the
            // try and takes the failure path.
            return (Boolean) retVal;
        } catch (Exception e) {
            logException(14, e);
            this.is5GhzMethod = null;
        }

        return false;
    }

    /**
     * Base helper that keeps startWps, looks up cancelWps by name and builds the WpsInfo; its own
     * startWps and cancelWps only report false, and a subclass supplies calls for one signature.
     */
    private class WpsProxy {
        Method mStartWps;
        Method mCancelWps = null;
        /**
         * Set only after getWpsPbcInfo succeeds; the BSSID overload reads it.
         */
        private Class mWpsInfoClass = null;

        WpsProxy(Method startWps) {
            this.mStartWps = startWps;

            Method[] methods = wifiManagerClass.getMethods();
            for (Method method : methods) {
                if (method.getName().equals("cancelWps")) {
                    mCancelWps = method;
                    break;
                }
            }
        }

        public boolean startWps() {
            return false;
        }

        public boolean cancelWps() {
            return false;
        }

        /**
         * Loads WpsInfo by name, creates one with its no-argument constructor and sets its public
         * setup field; a failure at any step logs and yields null.
         */
        Object getWpsPbcInfo() {
            Class wpsInfoClass = null;
            try {
                wpsInfoClass = Class.forName("android.net.wifi.WpsInfo");
            } catch (ClassNotFoundException e) {
                logException(2, e);
                return null;
            }

            Object instance = null;
            try {
                instance = wpsInfoClass.newInstance();
            } catch (Exception e) {
                logException(3, e);
                return null;
            }

            try {
                Field setupField = wpsInfoClass.getField("setup");
                setupField.setInt(instance, 0); // WPS Setup: PBC
            } catch (Exception e) {
                logException(4, e);
                return null;
            }

            mWpsInfoClass = wpsInfoClass;
            return instance;
        }

        /**
         * Builds the push-button info and writes hno into its BSSID field; if that field cannot be
         * set, the info is returned without it.
         */
        protected Object getWpsPbcInfo(String hno) {
            Object wpsPbcInfo = getWpsPbcInfo();
            if (wpsPbcInfo == null) {
                return null;
            }
            try {
                Field bssidField = mWpsInfoClass.getField("BSSID");
                bssidField.set(wpsPbcInfo, hno);
            } catch (Exception e) {
                logException(15, e);
            }
            return wpsPbcInfo;
        }
    }

    /**
     * Helper for a startWps taking (WpsInfo, WpsListener) and a cancelWps called with one
     * argument; both pass null as the listener, so the platform sends nothing back.
     */
    private class WpsProxy_4_2_2 extends WpsProxy {

        public WpsProxy_4_2_2(Method startWpsMethod) {
            super(startWpsMethod);
        }

        @Override
        public boolean cancelWps() {
            if (mCancelWps == null)
                return false;

            try {
                mCancelWps.invoke(wifiManager, new Object[]{null});
            } catch (Exception e) {
                logException(11, e);
                return false;
            }

            // true means only that the invocation threw nothing, not that WPS finished.
            return true;
        }

        @Override
        public boolean startWps() {
            Object wpsPbcInfo = getWpsPbcInfo();
            if (wpsPbcInfo == null)
                return false;

            try {
                mStartWps.invoke(wifiManager, new Object[]{
                        wpsPbcInfo,
                        null
                });
            } catch (Exception exception) {
                logException(10, exception);
                return false;
            }

            return true;
        }
    }
}
