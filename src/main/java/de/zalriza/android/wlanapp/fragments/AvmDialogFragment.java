/*
 * One DialogFragment class serves several dialogs. Static factory methods put a DialogType name
 * and its data into the arguments Bundle, handleArguments reads them back in onCreate, and
 * onCreateDialog picks the DialogFactory method for that type. The NFC listeners and the
 * test-result values go through static fields instead, so they hold whatever the latest factory
 * call stored. For a scan result with no saved configuration that advertises WPS, onCreate also
 * starts a WPS session and retains the instance. WPS callbacks and event-bus events, received
 * between onResume and onPause, then dismiss the dialog, cancel WPS or connect with the
 * configuration from a WpsCancelEvent; dismissal and destruction both cancel a running session.
 */
package de.zalriza.android.wlanapp.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.squareup.otto.Subscribe;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.dialogs.DialogFactory;
import de.zalriza.android.wlanapp.events.WifiConnectedEvent;
import de.zalriza.android.wlanapp.events.WpsCancelEvent;
import de.zalriza.android.wlanapp.models.RssiAverage;
import de.zalriza.android.wlanapp.utils.DeviceUtils;
import de.zalriza.android.wlanapp.utils.EncryptionType;
import de.zalriza.android.wlanapp.utils.RepeaterIp;
import de.zalriza.android.wlanapp.utils.WifiController;
import de.zalriza.android.wlanapp.utils.WpsAttribute;
import de.zalriza.android.wlanapp.wps.WpsCallback;
import de.zalriza.android.wlanapp.wps.WpsSession;
import de.zalriza.fundamentals.eventbus.EventBusProvider;
import de.zalriza.fundamentals.logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Acts as the WpsCallback for the session started in startWpsIfAvailable, so success, failure and
 * cancellation are reported back here.
 */
public class AvmDialogFragment extends DialogFragment implements WpsCallback {
	
	/**
	 * Argument keys shared by the factory methods and handleArguments.
	 */
	private static final String BUNDLE_DIALOG_TYPE = "bundle_dialog_type";
	private static final String BUNDLE_IS_FROM_QR = "is_from_qr";
	private static final String BUNDLE_SCAN_RESULT = "bundle_scan_result";
	private static final String BUNDLE_WIFI_SSID = "bundle_wifi_ssid";
	private static final String BUNDLE_WIFI_PASSWORD = "bundle_wifi_password";
	private static final String BUNDLE_ERROR_TITLE = "bundle_error_title";
	private static final String BUNDLE_ERROR_MESSAGE = "bundle_error_message";
	
	public static Fragment getInvalidQrCodeDialog(Context context) {
		final Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_DIALOG_TYPE, DialogType.QR_CODE_INVALID.name());
		return instantiate(context, AvmDialogFragment.class.getName(), bundle);
	}

	public static Fragment getWifiConnectionDialog(Context context, ScanResult scanResult) {
		final Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_DIALOG_TYPE, DialogType.WIFI_CONNECTION_SCAN_RESULT.name());
		bundle.putParcelable(BUNDLE_SCAN_RESULT, scanResult);
		return instantiate(context, AvmDialogFragment.class.getName(), bundle);
	}

	/**
	 * Expects both SSID and NETWORK_KEY in the list; their byte values become Strings in the
	 * platform default charset and are stored as plain SSID and password arguments.
	 */
	public static Fragment getWifiConnectionNfcDialog(Context context,
			ArrayList<WpsAttribute> parsedResponseAttrs) {
		final String ssid = new String(
				AvmDialogFragment.getAttributeFromArray(WpsAttribute.SSID,
						parsedResponseAttrs).getValue());
		final String password = new String(
				AvmDialogFragment.getAttributeFromArray(WpsAttribute.NETWORK_KEY,
						parsedResponseAttrs).getValue());
		
		final Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_DIALOG_TYPE, DialogType.WIFI_CONNECTION_STRINGS.name());
		bundle.putString(BUNDLE_WIFI_SSID, ssid);
		bundle.putString(BUNDLE_WIFI_PASSWORD, password);
		return instantiate(context, AvmDialogFragment.class.getName(), bundle);
	}
	
	/**
	 * Compares the ENCR_TYPE bytes with each EncryptionType value: a match on the constant named
	 * NONE gives "nopass", any other match gives "WPA", and no match also gives "nopass".
	 */
	private static String getEncryptionType(
			ArrayList<WpsAttribute> parsedResponseAttrs) {
		// evaluate encryption type from wps response
		for (EncryptionType encryptionType : EncryptionType
				.values()) {
			if (Arrays.equals(
					encryptionType.getValue(),
					AvmDialogFragment.getAttributeFromArray(
							WpsAttribute.ENCR_TYPE, parsedResponseAttrs)
							.getValue())) {
				return TextUtils.equals("NONE",
						encryptionType.name()) ? "nopass"
						: "WPA";
			}
		}
		return "nopass";
	}
	
	/**
	 * Matches by constant name only and returns the first hit, or null if the attribute is absent.
	 */
	private static WpsAttribute getAttributeFromArray(
			WpsAttribute attribute,
			ArrayList<WpsAttribute> parsedResponseAttrs) {
		for (WpsAttribute parsedResponseAttr : parsedResponseAttrs) {
			if (attribute.name().equals(
					parsedResponseAttr.name())) {
				return parsedResponseAttr;
			}
		}
		return null;
	}

	/**
	 * Same arguments as the NFC variant but with the SSID and password given directly, plus the QR
	 * flag set to true.
	 */
	public static Fragment getWifiConnectionQrDialog(Context context, String ssid, String password) {
		final Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_DIALOG_TYPE, DialogType.WIFI_CONNECTION_QR.name());
		bundle.putString(BUNDLE_WIFI_SSID, ssid);
		bundle.putString(BUNDLE_WIFI_PASSWORD, password);
		bundle.putBoolean(BUNDLE_IS_FROM_QR, true);
		return instantiate(context, AvmDialogFragment.class.getName(), bundle);
	}

	/**
	 * Title and message are resource ids; the cast is needed because instantiate returns a plain
	 * Fragment.
	 */
	public static DialogFragment getErrorDialog(Context context, int titleResId, int messageResId) {
		final Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_DIALOG_TYPE, DialogType.ERROR_DIALOG.name());
		bundle.putInt(BUNDLE_ERROR_TITLE, titleResId);
		bundle.putInt(BUNDLE_ERROR_MESSAGE, messageResId);
		return (DialogFragment) instantiate(context, AvmDialogFragment.class.getName(), bundle);
	}
	
	/**
	 * Static, so these are not in the Bundle; onCreateDialog uses whatever the latest getNfcDialog
	 * call stored.
	 */
	private static DialogInterface.OnClickListener mNfcShareClickListener;
	private static DialogInterface.OnClickListener mNfcReceiveClickListener;

	public static AvmDialogFragment getNfcDialog(Context context,
			DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
		final Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_DIALOG_TYPE, DialogType.NFC_DIALOG.name());
		
		mNfcShareClickListener = onClickListener;
		mNfcReceiveClickListener = onClickListener2;
		
		return (AvmDialogFragment) instantiate(context, AvmDialogFragment.class.getName(), bundle);
	}

	/**
	 * Read only by onCreateDialog for TEST_RESULT_DIALOG; every getTestResultDialog call
	 * overwrites all four.
	 */
	private static RssiAverage mTestResultRssiAverage;
	private static Date mTestResultTime;
	private static boolean mTestResultIPerfUnavailable;
	private static RepeaterIp mTestResultRepeaterIp;
	
	public static AvmDialogFragment getTestResultDialog(Context context,
			RssiAverage mRssiAverage,
			Date time,
			boolean iPerfWasNotPossible,
			RepeaterIp mRepeaterIp) {
		final Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_DIALOG_TYPE, DialogType.TEST_RESULT_DIALOG.name());

		// the test result is handed over in static fields, not in the bundle
		mTestResultRssiAverage = mRssiAverage;
		mTestResultTime = time;
		mTestResultIPerfUnavailable = iPerfWasNotPossible;
		mTestResultRepeaterIp = mRepeaterIp;

		return (AvmDialogFragment) instantiate(context, AvmDialogFragment.class.getName(), bundle);
	}

	private DialogType mDialogType;
	/**
	 * Set in onAttach, which runs before onCreate, so startWpsIfAvailable and onCreateDialog can
	 * use it.
	 */
	private Context mContext;
	private ScanResult mScanResult;
	private String mSsid;
	private String mPassword;
	private int mTitleResId;
	private int mMessageResId;
	private WpsSession mWps;
	/**
	 * Only set by onWpsCancelEvent; connectToWifi uses it, and onWifiStateChangedToConnected
	 * ignores events until it is set.
	 */
	private WifiConfiguration mWifiConfiguration;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: startWpsIfAvailable reads mScanResult and mDialogType, which
		// handleArguments fills.
		handleArguments();
		startWpsIfAvailable();
	}

	private void startWpsIfAvailable() {
		final WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		// A session object is created for every dialog type but started only in the branch below;
		// cancelWps acts only while it runs.
		mWps = WpsSession.create(wifiManager);

		// WPS is only tried for a scan-result dialog whose network has no saved configuration; a
		// known network skips it.
		if (mScanResult != null && WifiController.getInstance(mContext).findConfiguration(mScanResult) == null && mDialogType.equals(DialogType.WIFI_CONNECTION_SCAN_RESULT)) {
			// Checks the access point's capability string, e.g. "[WPA2-PSK-CCMP][WPS][ESS]"
			// contains "WPS".
			boolean isWpsSupported = mScanResult.capabilities.contains("WPS");
			if (isWpsSupported && DeviceUtils.isWpsSupported()) {
				boolean isWpsStartet = mWps.start(this);
				Logger.debug("WPS gestartet: " + isWpsStartet);
				// keep the fragment across configuration changes while WPS runs
				setRetainInstance(true);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		// A retained instance gets here only when it is really destroyed, so a running WPS
		// session is ended.
		cancelWps();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		if (getDialog() != null && getRetainInstance()) {
			// Clearing the dismiss message stops the dialog's teardown during a configuration
			// change from calling onDismiss, which would cancel WPS and remove the retained
			// fragment.
			getDialog().setDismissMessage(null);
		}
		super.onDestroyView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// For a retained instance this is replaced by the new host activity after each recreation.
		mContext = activity;
	}

	private void handleArguments() {
		final Bundle bundle = getArguments();
		if (bundle != null) {
			// A missing type key defaults to WIFI_CONNECTION_SCAN_RESULT, and an unknown name
			// makes valueOf throw. Missing SSID and password become "", and missing resource ids
			// become 0.
			mDialogType = DialogType.valueOf(bundle.getString(
					BUNDLE_DIALOG_TYPE, DialogType.WIFI_CONNECTION_SCAN_RESULT.name()));
			mScanResult = bundle.getParcelable(BUNDLE_SCAN_RESULT);
			mSsid = bundle.getString(BUNDLE_WIFI_SSID, "");
			mPassword = bundle.getString(BUNDLE_WIFI_PASSWORD, "");
			mTitleResId = bundle.getInt(BUNDLE_ERROR_TITLE);
			mMessageResId = bundle.getInt(BUNDLE_ERROR_MESSAGE);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog dialog;
		switch (mDialogType) {
		case QR_CODE_INVALID:
			dialog = DialogFactory.createInvalidQrCodeDialog(getActivity());
			break;
			
		case WIFI_CONNECTION_SCAN_RESULT:
			dialog = DialogFactory.createWifiConnectionDialog(mContext, mScanResult);
			break;
			
		case WIFI_CONNECTION_STRINGS:
			dialog = DialogFactory.createWifiConnectionStringsDialog(mContext, mSsid, mPassword);
			break;
			
		case WIFI_CONNECTION_QR:
			dialog = DialogFactory.createWifiConnectionQrDialog(mContext, mSsid, mPassword);
			break;
			
		case ERROR_DIALOG:
			dialog = DialogFactory.createErrorDialog(mContext, mTitleResId, mMessageResId);
			break;
			
		case NFC_DIALOG:
			dialog = DialogFactory.createNfcDialog(mContext, mNfcShareClickListener, mNfcReceiveClickListener);
			break;
		
		case TEST_RESULT_DIALOG:
		    dialog = DialogFactory.createTestResultDialog(mContext, mTestResultRssiAverage, mTestResultTime, mTestResultIPerfUnavailable, mTestResultRepeaterIp);
		    break;
		    
		// Covers any DialogType constant not listed above with a generic error dialog.
		default:
			dialog = DialogFactory.createErrorDialog(mContext, R.string.error_dialog_title, R.string.message_couldn_not_find_wifi);
			break;
		}
		return dialog;
	}

	@Override
	public void onWpsSuccess() {
		// Success and failure only dismiss; onDismiss then calls cancelWps, which does nothing
		// once the session has stopped running.
		dismiss();
	}

	@Override
	public void onWpsFailure(int statusCode) {
		dismiss();
	}

	@Override
	public void onWpsCancelled() {
		// Cancellation of the session is where the fallback connection happens, using the
		// configuration stored by onWpsCancelEvent if there is one.
		connectToWifi();
	}
	
	private void connectToWifi() {
		// Null when no WpsCancelEvent has arrived; then the dialog just closes.
		if (mWifiConfiguration != null) {
			WifiController.getInstance(mContext).connect(mWifiConfiguration);
		}
		dismiss();
	}
	
	/**
	 * Wenn WPS aktiv und ein WLAN verbunden ist, wird der WPS-Vorgang beendet.
	 */
	@Subscribe
	public void onWifiStateChangedToConnected(WifiConnectedEvent event) {
		// Nur abbrechen, falls WPS aktiv und bereits eine WifiConfiguration vorliegt
		if (mWps != null && mWps.isStarted() && mWps.isRunning() && mWifiConfiguration != null) {
			// Example: WPS still running after a configuration was received and a network
			// connected, so the session is stopped and the dialog closed.
			cancelWps();
			dismiss();
		}
	}

	/**
	 * Wenn WPS aktiv ist, wird der WPS-Vorgang abgebrochen und eine normale Verbindung aufgebaut.
	 * Fehlt in der WifiConfiguration die BSSID, wird dennoch versucht, die Verbindung aufzubauen.
	 */
	@Subscribe
	public void onWpsCancelEvent(WpsCancelEvent event) {
		// Stored before branching so a later onWpsCancelled can connect with it; the event must
		// carry a configuration, because its BSSID is read right away.
		mWifiConfiguration = event.getWifiConfiguration();
		if (TextUtils.isEmpty(mWifiConfiguration.BSSID)) {
			Logger.warning("Verbindungsaufbau: WifiConfiguration enthält keine BSSID");
		}
		// A running session is cancelled first and the connection follows through onWpsCancelled;
		// otherwise the connection is made at once.
		if (mWps != null && mWps.isStarted() && mWps.isRunning() && DeviceUtils.isWpsSupported()) {
			cancelWps();
		} else {
			connectToWifi();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered in onResume and unregistered in onPause, so events sent while paused are not
		// received.
		registerEventBus();
	}

	private void registerEventBus() {
		try {
			// Registration errors are logged and swallowed, so the fragment keeps working without
			// events.
			EventBusProvider.getInstance().register(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Logger.error(AvmDialogFragment.class.getName(),
					"EventBusProvider konnte nicht registriert werden", e);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		unregisterEventBus();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Every dismiss path, including onWpsSuccess and onWpsFailure, ends a session that is
		// still running.
		cancelWps();
	}

	private void unregisterEventBus() {
		try {
			// Unregistering an object that is not registered throws IllegalArgumentException, e.g.
			// after registration failed in onResume; it is caught here.
			EventBusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	private void cancelWps() {
		// Guarded by isRunning, so an unstarted or finished session is left alone when onDismiss
		// and onDestroy both call this.
		if (mWps != null && mWps.isRunning()) {
			mWps.cancel(this);
			Logger.debug("WPS abgebrochen");
		}
	}
}
