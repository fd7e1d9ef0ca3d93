package de.zalriza.android.wlanapp.wps;

import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Starts and cancels WPS push button configuration through non-public
 * WifiManager methods invoked by reflection.
 */
public class WpsImpl_422 extends WpsImpl_Base implements WpsManager.WpsController {

	WpsImpl_422(WifiManager wMgr) {
		super(wMgr);
	}

	@Override
	public void startWps(WpsManager.WpsResultListener andObserver, Callable<Integer> cleanup) {
		// Stays false unless the reflective start call returns without throwing, so a missing PBC
		// info object also counts as a failed start.
		boolean isStarting = false;
		Object myWpsPbcInfo = getWpsPbcInfo();
		if (myWpsPbcInfo != null) {
			try {
				startWpsMethod.invoke(wifiManager, myWpsPbcInfo, null);
				isStarting = true;
			}
			catch(Exception ex) {
				error(3,ex);
				isStarting = false;
			}
		}
		if (!isStarting) {
			// report that WPS could not be started, then clean up
			andObserver.setResult(2);
			try {
				cleanup.call();
			}
			catch(Exception ex) {}
		}
		else {
			// The monitor runs only after a successful start, and it receives the cleanup
			// callable.
			startWpsMonitor(andObserver, cleanup);
		}
	}

	@Override
	public void cancelWps(WpsManager.WpsResultListener andNotify, Callable<Integer> cleanup) {
		boolean isApiCallOk = false;
		Method mCancelWps = cancelWpsMethod;
		if (mCancelWps!= null) {
			try {
				// the cancel method takes a single (null) argument
				cancelWpsMethod.invoke(wifiManager, new Object[]{null});
				isApiCallOk = true;
			}
			catch(Exception ex) {
				error(3,ex);
				isApiCallOk = false;
			}
		}
		// Receives false when the cancel method is absent or its invocation threw.
		handleCancelResult(isApiCallOk, andNotify, cleanup);
	}

}
