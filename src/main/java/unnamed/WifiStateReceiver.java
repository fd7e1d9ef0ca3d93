/*
 * Turns system Wi-Fi broadcasts into EventBus events and keeps the shared WifiConnector's scan
 * list and connection snapshot current. Register it with intentFilter. onReceive stores the
 * context, seeds the stored connected flag if missing, then dispatches by action: supplicant and
 * network-state broadcasts go to handleConnectivity, scan results are pushed to the helper, and
 * radio state changes post enabled or disabled events. Integer flags in PreferenceHelper's
 * preferences ("wifi_connected_state", "wifi_enabled_state", 1 or 0, Integer.MAX_VALUE when
 * absent) hold the last reported state, so most transitions post their event once rather than on
 * every repeated broadcast.
 */
package unnamed;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.android.wlanapp.utils.WifiState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class WifiStateReceiver extends BroadcastReceiver {

	/**
	 * Covers exactly the four actions handled by onReceive's switch, plus the default category.
	 */
	public static final IntentFilter intentFilter = new IntentFilter();

	static {
		// The annotation sits on a local declaration so the deprecation warning for this constant
		// is suppressed without annotating the whole initializer.
		@SuppressWarnings("deprecation")
		String SUPPLICANT_CHANGED_ACTION = WifiManager.SUPPLICANT_STATE_CHANGED_ACTION;

		intentFilter.addAction(SUPPLICANT_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
	}

	/**
	 * Context from the latest onReceive call; the private helpers read it, so they only work after
	 * onReceive has set it.
	 */
	public Context context;

	/**
	 * Re-fetched from WifiConnector.getInstance on every broadcast.
	 */
	public WifiConnector wifiHelper;

	@Override
	public void onReceive(Context context, final Intent intent) {
		// Assigned first because every later step, including the helper methods, reads this field
		// rather than the parameter.
		this.context = context;

		//if no connected state is stored yet, derive it from the currently active network
		SharedPreferences preferences = PreferenceHelper.preferences;
		// Integer.MAX_VALUE means no flag is stored or preferences are not loaded; only then is
		// the flag derived from the active network.
		int previouslyConnectedState = preferences == null ? Integer.MAX_VALUE : preferences.getInt("wifi_connected_state", Integer.MAX_VALUE);
		if (previouslyConnectedState == Integer.MAX_VALUE) {
			ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getApplicationContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			Network currentActiveNetwork = connectivityManager.getActiveNetwork();
			PreferenceHelper.PreferenceUtils.instantiate(this.context);
			// With no active network nothing is saved, so the same derivation runs again on the
			// next broadcast.
			if (currentActiveNetwork != null) {
				NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(currentActiveNetwork);
				if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
					PreferenceHelper.PreferenceUtils.savePreference(1, "wifi_connected_state");
				} else {
					PreferenceHelper.PreferenceUtils.savePreference(0, "wifi_connected_state");
				}
			}
		}
		wifiHelper = WifiConnector.getInstance(this.context);

		String action = intent.getAction();

		if (action == null) {
			return;
		}
		switch (action) {
			// Both actions share handleConnectivity, which switches on the action a second time.
			case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
			case WifiManager.NETWORK_STATE_CHANGED_ACTION:
				handleConnectivity(intent);
				break;
			case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
				//Without location permission the scan results are replaced by an empty list.
				if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					FileLog.Companion.warn(WifiStateReceiver.class.getSimpleName(), "Permission ACCESS_FINE_LOCATION not granted. Simulating empty ScanResults.");
					wifiHelper.updateScanResults(new ArrayList<>());
				} else {
					// The inner catch covers getScanResults itself; the outer one covers a
					// SecurityException from normalizing or updating. Either way the helper
					// receives an empty list.
					try {
						List scanResults;
						try {
							scanResults = wifiHelper.wifiManager.getScanResults();
						} catch (SecurityException e) {
							scanResults = Collections.emptyList();
						}
						wifiHelper.updateScanResults(ScanUtils.normalizeBssids(scanResults));
					} catch (SecurityException e) {
						FileLog.Companion.warnWithTagAndException("PERMISSION", "SecurityException while getting ScanResults: " +
								"Location Permission may not be granted! Simulating empty results.", e);
						wifiHelper.updateScanResults(new ArrayList<>());
					}
				}
				// Posted after the helper has been updated in all three branches, so subscribers
				// see the new list.
				EventBus.getDefault().post(new ScanResultAvailableEvent());
				break;
			case WifiManager.WIFI_STATE_CHANGED_ACTION:
				// Reads the live state from WifiManager instead of the intent extra. ENABLING and
				// ENABLED share a branch; for ENABLING then ENABLED, the first broadcast finds the
				// flag not equal to 1, posts and saves 1, and the second finds 1 and does nothing.
				switch (wifiHelper.wifiManager.getWifiState()) {
					case WifiManager.WIFI_STATE_ENABLING:
					case WifiManager.WIFI_STATE_ENABLED:
						if (notPreviouslyEnabled()) {
							EventBus.getDefault().post(new WifiEnabledEvent());
							PreferenceHelper.PreferenceUtils.savePreference(1, "wifi_enabled_state");
						}
						break;
					case WifiManager.WIFI_STATE_DISABLING:
					case WifiManager.WIFI_STATE_DISABLED:
						if (notPreviouslyDisabled()) {
							EventBus.getDefault().post(new WifiDisabledEvent());
							PreferenceHelper.PreferenceUtils.savePreference(0, "wifi_enabled_state");
						}
						break;
					// Any other state posts according to isWifiEnabled without checking or saving
					// the flag, so it can repeat.
					default:
						if (wifiHelper.isWifiEnabled()) {
							EventBus.getDefault().post(new WifiEnabledEvent());
						} else {
							EventBus.getDefault().post(new WifiDisabledEvent());
						}
						break;
				}
				break;
		}
	}

	/**
	 * True when the stored enabled flag is anything but 1, including absent (MAX_VALUE) or
	 * unloaded preferences; instantiate runs before preferences is read.
	 */
	private boolean notPreviouslyEnabled() {
		PreferenceHelper.PreferenceUtils.instantiate(context);
		SharedPreferences preferences = PreferenceHelper.preferences;
		int preferenceValue = preferences != null ? preferences.getInt("wifi_enabled_state", Integer.MAX_VALUE) : Integer.MAX_VALUE;
		return preferenceValue != 1;
	}

	/**
	 * Mirror of notPreviouslyEnabled: true unless the stored flag is exactly 0.
	 */
	private boolean notPreviouslyDisabled() {
		PreferenceHelper.PreferenceUtils.instantiate(context);
		SharedPreferences preferences = PreferenceHelper.preferences;
		int preferenceValue = preferences != null ? preferences.getInt("wifi_enabled_state", Integer.MAX_VALUE) : Integer.MAX_VALUE;
		return preferenceValue != 0;
	}

	private void handleConnectivity(final Intent intent) {
		switch (intent.getAction()) {
			case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
				// A missing extra gives -1, which never matches ERROR_AUTHENTICATING.
				final int supplicantError = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
				WifiInfo connectionInfo = null;
				SupplicantState networkStateSupplicant = null;
				// A NullPointerException is only logged; connectionInfo stays null, so only the
				// authentication branch below can still run.
				try {
					connectionInfo = wifiHelper.getConnectionInfo();
				} catch (NullPointerException e) {
					FileLog.Companion.error("NullPointerException while getting connection info from WifiManager");
				}
				if (connectionInfo != null) {
					networkStateSupplicant = connectionInfo.getSupplicantState();
				}
				// Authentication failure posts its event and calls reconnect whatever the
				// supplicant state is.
				if (supplicantError == WifiManager.ERROR_AUTHENTICATING) {
					EventBus.getDefault().post(new WifiSupplicantEvent());
					wifiHelper.wifiManager.reconnect();
				} else if (networkStateSupplicant != null) {
					WifiState currentWifiState = wifiHelper.currentWifiInformation;
					currentWifiState.update(wifiHelper.scanResults);
					SharedPreferences preferences = PreferenceHelper.preferences;
					// Posts a connected event on ASSOCIATED only if the stored flag is already 1,
					// and leaves the flag unchanged. requireNonNull holds because
					// networkStateSupplicant is non-null only when connectionInfo was.
					if ((preferences != null ? preferences.getInt("wifi_connected_state", Integer.MAX_VALUE) : Integer.MAX_VALUE) == 1
							&& networkStateSupplicant == SupplicantState.ASSOCIATED) {
						EventBus.getDefault().post(new WifiConnectedEvent(Objects.requireNonNull(connectionInfo)));
					}
				}
				break;
			case WifiManager.NETWORK_STATE_CHANGED_ACTION:

				NetworkInfo networkInfo = IntentCompat.getParcelableExtra(intent, WifiManager.EXTRA_NETWORK_INFO, NetworkInfo.class);
				if (networkInfo != null) {
					NetworkInfo.DetailedState detailedState = networkInfo.getDetailedState();
					// Fetched for every detailed state, though only CONNECTED reads it.
					WifiInfo info = wifiHelper.getConnectionInfo();
					String bssid = info.getBSSID();
					switch (detailedState) {
						case CONNECTING:
							// Saves the stripped network name under the tracker key when it
							// differs from the stored value, marking the start of a connection
							// time measurement.
							String networkName = networkInfo.getExtraInfo();
							if (WifiState.WifiStateUtils.isValidSsid(networkName)) {
								SharedPreferences preferences = PreferenceHelper.preferences;
								String lastBssid = preferences != null ? preferences.getString("connection_time_tracker_bssid", "") : "";
								if (!Objects.equals(lastBssid, ScanUtils.stripQuotes(networkName))) {
									FileLog.Companion.debug("Connection time measure started");
									PreferenceHelper.PreferenceUtils.savePreference(ScanUtils.stripQuotes(networkName), "connection_time_tracker_bssid");
								}
							}
							break;
						case CONNECTED:
							PreferenceHelper.PreferenceUtils.instantiate(context);
							SharedPreferences connectedPreferences = PreferenceHelper.preferences;
							// Acts only on a 0 to 1 change; an absent flag (MAX_VALUE) does not
							// match, so no event is posted. It also needs a valid SSID and a
							// non-null BSSID, then saves 1, refreshes the snapshot, resets
							// TrackerRegistry and posts.
							if ((connectedPreferences != null ? connectedPreferences.getInt("wifi_connected_state", Integer.MAX_VALUE) : Integer.MAX_VALUE) == 0
									&& WifiState.WifiStateUtils.isValidSsid(info.getSSID()) && bssid != null) {
								PreferenceHelper.PreferenceUtils.savePreference(1, "wifi_connected_state");
								WifiState currentWifiState = wifiHelper.currentWifiInformation;
								currentWifiState.update(wifiHelper.scanResults);
								TrackerRegistry.reset();
								EventBus.getDefault().post(new WifiConnectedEvent(info));
							}
							break;
						case DISCONNECTED:
							PreferenceHelper.PreferenceUtils.instantiate(context);
							SharedPreferences disconnectedPreferences = PreferenceHelper.preferences;
							// Acts only on a 1 to 0 change, and clears the tracker key so the next
							// CONNECTING starts a fresh measurement.
							if ((disconnectedPreferences != null ? disconnectedPreferences.getInt("wifi_connected_state", Integer.MAX_VALUE) : Integer.MAX_VALUE) == 1) {
								PreferenceHelper.PreferenceUtils.savePreference(0, "wifi_connected_state");
								PreferenceHelper.PreferenceUtils.savePreference("", "connection_time_tracker_bssid");
								WifiState currentWifiState = wifiHelper.currentWifiInformation;
								currentWifiState.update(wifiHelper.scanResults);
								EventBus.getDefault().post(new WifiDisconnectedEvent());
							}
							break;
						// This event and the IP event are posted on every broadcast, with no
						// stored flag to suppress repeats.
						case AUTHENTICATING:
							EventBus.getDefault().post(new WifiAuthenticatingEvent());
							break;
						case OBTAINING_IPADDR:
							EventBus.getDefault().post(new WifiObtainingIpEvent());
							break;
						default:
							break;
					}
				}
				break;
			default:
				break;
		}
	}
}
