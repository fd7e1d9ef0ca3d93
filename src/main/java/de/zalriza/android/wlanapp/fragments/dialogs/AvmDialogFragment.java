/*
 * Serves six kinds of Wi-Fi dialogs from one DialogFragment, choosing the kind by a DialogType
 * name stored in the arguments. The static factory methods fill the arguments bundle. onCreate
 * reads it back in handleArguments, then possibly starts WPS, and onCreateDialog builds the
 * matching dialog through DialogFactory. Below API 28, for an unknown network whose scan result
 * offers WPS, the fragment starts WPS as its listener and keeps its instance. A
 * WifiConfigurationEvent then supplies the connection data and either cancels the running WPS or
 * connects at once. The WPS callbacks connect or dismiss, and dismissing cancels any WPS still
 * active.
 */
package de.zalriza.android.wlanapp.fragments.dialogs;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.MacAddress;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.models.NfcWifiInformation;
import de.zalriza.android.wlanapp.models.WifiAccessData;
import de.zalriza.android.wlanapp.utils.NfcWifiAttribute;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.android.wlanapp.wps.WpsManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogFactory;
import unnamed.QrParser;
import unnamed.WifiConfigurationEvent;
import unnamed.WifiConnectRequest;
import unnamed.WifiConnectedEvent;

public class AvmDialogFragment extends DialogFragment implements WpsManager.WpsListener
{
    private static final String TAG = "AvmDialogFragment";
    /**
     * Argument keys; each factory method and handleArguments must use the same key for a value to
     * be read back.
     */
    private static final String BUNDLE_ERROR_MESSAGE = "bundle_error_message";
    private static final String BUNDLE_IS_FROM_QR = "is_from_qr";
    private static final String BUNDLE_ERROR_TITLE = "bundle_error_title";
    private static final String BUNDLE_WIFI_QR = "bundle_wifi_qr";
    private static final String BUNDLE_WIFI_NFC = "bundle_wifi_nfc";
    private static final String BUNDLE_SCAN_RESULT = "bundle_scan_result";
    private static final String BUNDLE_DIALOG_TYPE = "bundle_dialog_type";
    /**
     * Only the listeners from the most recent getNfcDialog call are kept.
     */
    private static DialogInterface.OnClickListener mNfcShareClickListener;
    private static DialogInterface.OnClickListener mNfcReceiveClickListener;
    /**
     * Read from the arguments in handleArguments; onCreateDialog switches on it.
     */
    private DialogType mDialogType;
    private ScanResult mScanResult;
    private NfcWifiInformation mNfcWifiInformation;
    private QrParser.QrWifiData mWifi;
    private int mTitleResId;
    private int mMessageResId;

    /**
     * BSSID passed to connectWithConfiguration below Q; it is taken from the scan result or the
     * NFC MAC payload, or "" when neither is present.
     */
    private String mBssid;
    /**
     * This field and wifiAccessData are filled only by a WifiConfigurationEvent; connectToWifi
     * uses the configuration below Q and the access data from Q on.
     */
    private WifiConfiguration mWifiConfiguration;


    /**
     * Set only by startWpsIfAvailable below API 28, so on newer systems every WPS check sees null
     * and does nothing.
     */
    private WpsManager mWps;

    private WifiAccessData wifiAccessData;


    /** Dialog zum Ausgeben von Fehlermeldungen. */
    public static DialogFragment getErrorDialog(int pTitle, int pMessage)
    {
        AvmDialogFragment fragment = new AvmDialogFragment();
        Bundle bundleData = new Bundle();
        bundleData.putString(BUNDLE_DIALOG_TYPE, DialogType.ERROR_DIALOG.name());
        // Both values are string resource ids, read back as mTitleResId and mMessageResId for
        // createErrorDialog.
        bundleData.putInt(BUNDLE_ERROR_TITLE, pTitle);
        bundleData.putInt(BUNDLE_ERROR_MESSAGE, pMessage);
        fragment.setArguments(bundleData);
        return fragment;
    }

    /** Dialog für einen ungültigen QR-Code. */
    public static DialogFragment getInvalidQrCodeDialog()
    {
        AvmDialogFragment fragment = new AvmDialogFragment();
        Bundle bundleData = new Bundle();
        bundleData.putString(BUNDLE_DIALOG_TYPE, DialogType.QR_CODE_INVALID.name());
        fragment.setArguments(bundleData);
        return fragment;
    }
    /** Stellt einen Dialog bereit, der angezeigt wird bei einem NFC Verbindungsaufbau über ein Smartphone. */
    public static DialogFragment getNfcDialog(DialogInterface.OnClickListener pNfcShareClickListener,
                                              DialogInterface.OnClickListener pNfcReceiveClickListener)
    {
        AvmDialogFragment fragment = new AvmDialogFragment();
        Bundle bundleData = new Bundle();
        bundleData.putString(BUNDLE_DIALOG_TYPE, DialogType.NFC_DIALOG.name());

        // Die Listener werden statisch gehalten, nicht im Bundle.
        mNfcShareClickListener = pNfcShareClickListener;
        mNfcReceiveClickListener = pNfcReceiveClickListener;
        fragment.setArguments(bundleData);
        return fragment;
    }

    public static DialogFragment getWifiConnectionDialog(ScanResult pScanResult)
    {
        AvmDialogFragment fragment = new AvmDialogFragment();
        Bundle bundleData = new Bundle();
        bundleData.putString(BUNDLE_DIALOG_TYPE, DialogType.WIFI_CONNECTION_SCAN_RESULT.name());
        // The scan result travels in the arguments; handleArguments replaces a null BSSID in it
        // with "".
        bundleData.putParcelable(BUNDLE_SCAN_RESULT, pScanResult);
        fragment.setArguments(bundleData);
        return fragment;
    }

    public static DialogFragment getWifiConnectionNfcDialog(List<NfcWifiAttribute> pRecords)
    {
        AvmDialogFragment fragment = new AvmDialogFragment();
        NfcWifiInformation nfcWifiInformation = new NfcWifiInformation();
        // Each attribute is looked up by name in the records; a missing one yields "". For
        // example, records without MAC_ADDR give an empty MAC address, and handleArguments then
        // uses "" as mBssid.
        nfcWifiInformation.setSsid(getPayload(getAttributeFromArray(NfcWifiAttribute.SSID, pRecords)));
        nfcWifiInformation.setPassword(getPayload(getAttributeFromArray(NfcWifiAttribute.NETWORK_KEY, pRecords)));
        nfcWifiInformation.setEncryptionType(getPayload(getAttributeFromArray(NfcWifiAttribute.ENCR_TYPE, pRecords)));
        nfcWifiInformation.setAuthenticationType(getPayload(getAttributeFromArray(NfcWifiAttribute.AUTH_TYPE, pRecords)));
        nfcWifiInformation.setMacAdress(getPayload(getAttributeFromArray(NfcWifiAttribute.MAC_ADDR, pRecords)));

        Bundle bundleData = new Bundle();
        bundleData.putString(BUNDLE_DIALOG_TYPE, DialogType.WIFI_CONNECTION_STRINGS.name());
        bundleData.putParcelable(BUNDLE_WIFI_NFC, nfcWifiInformation);
        fragment.setArguments(bundleData);
        return fragment;
    }

    private static String getPayload(NfcWifiAttribute ndefRecord)
    {
        // new String(byte[]) decodes with the platform default charset; a missing record or
        // missing data gives "".
        return ndefRecord != null && ndefRecord.getData() != null ?
                new String(ndefRecord.getData()) :
                "";
    }

    private static NfcWifiAttribute getAttributeFromArray(NfcWifiAttribute pAttribute, List<NfcWifiAttribute> pAttributeList)
    {
        // Linear search matching on name(); with duplicates the first matching element is
        // returned. The list must not be null, or the loop throws NullPointerException.
        for (NfcWifiAttribute element : pAttributeList)
        {
            if (pAttribute.name().equals(element.name()))
            {
                return element;
            }
        }
        return null;
    }

    public static DialogFragment getWifiConnectionQrDialog(QrParser.QrWifiData pWifi)
    {
        AvmDialogFragment fragment = new AvmDialogFragment();
        Bundle bundleData = new Bundle();
        bundleData.putString(BUNDLE_DIALOG_TYPE, DialogType.WIFI_CONNECTION_QR.name());
        bundleData.putParcelable(BUNDLE_WIFI_QR, pWifi);
        bundleData.putBoolean(BUNDLE_IS_FROM_QR, true);
        fragment.setArguments(bundleData);
        return fragment;
    }

    /** Verbindet mit dem Netz und schließt den Dialog. */
    private void connectToWifi()
    {
        // From Q on, the stored access data with a non-empty SSID is used. Above R a
        // WifiConnectRequest is posted for another subscriber to handle; on Q and R WifiConnector
        // connects directly. Below Q the stored WifiConfiguration and mBssid are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            if (wifiAccessData != null && !TextUtils.isEmpty(wifiAccessData.getSsid()))
            {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                {
                    EventBus.getDefault().post(new WifiConnectRequest(wifiAccessData));
                }
                else
                {
                    Context context = getContext();
                    if (context != null)
                    {
                        WifiConnector.getInstance(context).connect(wifiAccessData, false);
                    }
                    else
                    {
                        FileLog.warn(TAG, "Connect to wifi failed - context was null");
                    }
                }
            }
            else
            {
                FileLog.warn(TAG, "Connect to wifi failed - WifiAccessData was null or ssid was empty");
            }
        }
        else
        {
            if (mWifiConfiguration != null)
            {
                Context context = getContext();
                if (context != null)
                {
                    WifiConnector.getInstance(context).connectWithConfiguration(mWifiConfiguration, mBssid, false);
                }
                else
                {
                    FileLog.warn(TAG, "Connect to wifi failed - context was null");
                }
            }
            else
            {
                FileLog.warn(TAG, "Connect to wifi failed - WifiConfiguration was null");
            }
        }
        // Reached on every path, so the dialog closes even when no connection was attempted and
        // only a warning was logged.
        dismiss();
    }

    /** Bricht eine laufende WPS-Aktivität ab. */
    private void cancelWps()
    {
        // Acts only while WPS is active, so calling it again after WPS ended, for example from
        // onDismiss, does nothing.
        if ((mWps != null) && mWps.isActive())
        {
            mWps.cancel(this);
            FileLog.info("WPS abgebrochen");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Order matters: startWpsIfAvailable reads mScanResult and mDialogType, which
        // handleArguments sets.
        handleArguments();
        startWpsIfAvailable();
    }

    private void handleArguments()
    {
        final Bundle bundleData = getArguments();
        if (bundleData != null)
        {
            // Without a stored type the scan-result dialog is assumed; a name that is not a
            // DialogType constant makes valueOf throw IllegalArgumentException.
            final String dialogTypeString = bundleData.getString(BUNDLE_DIALOG_TYPE, DialogType.WIFI_CONNECTION_SCAN_RESULT.name());
            mDialogType = DialogType.valueOf(dialogTypeString);
            mScanResult = bundleData.getParcelable(BUNDLE_SCAN_RESULT);
            mNfcWifiInformation = bundleData.getParcelable(BUNDLE_WIFI_NFC);
            mWifi = bundleData.getParcelable(BUNDLE_WIFI_QR);
            mTitleResId = bundleData.getInt(BUNDLE_ERROR_TITLE);
            mMessageResId = bundleData.getInt(BUNDLE_ERROR_MESSAGE);
            if (mScanResult != null)
            {
                // The "" is written into the scan result itself, so its BSSID and mBssid are never
                // null on this path.
                if (mScanResult.BSSID == null)
                {
                    mScanResult.BSSID = "";
                }
                mBssid = mScanResult.BSSID;
            }
            else
            {
                if (mNfcWifiInformation != null)
                {
                    mBssid = mNfcWifiInformation.getMacAdress();
                }
                else
                {
                    mBssid = "";
                }
            }
        }
    }

    private void startWpsIfAvailable()
    {
        final Context context = getContext();
        // WPS is attempted only below API 28 and only while attached to a context.
        if ((Build.VERSION.SDK_INT <28) && (context != null))
        {
            // WPS versuchen, falls das Netz WPS unterstützt
            mWps = WpsManager.getInstance(context);
            if (mScanResult != null)
            {
                // WPS starts only for a scan-result dialog whose network is not a known one and whose capabilities string contains "WPS".
                if (!WifiConnector.getInstance(context).isKnownNetwork(mScanResult) && mDialogType.equals(DialogType.WIFI_CONNECTION_SCAN_RESULT))
                {
                    if (mScanResult.capabilities.contains("WPS"))
                    {
                        boolean wpsStarted = mWps.start(this);
                        FileLog.info("WPS", "gestartet: " + wpsStarted);
                        // The retained instance keeps this listener alive across configuration
                        // changes while WPS runs; onDestroyView relies on getRetainInstance for
                        // this case.
                        setRetainInstance(true);
                    }
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        @SuppressWarnings("ConstantConditions") final Context context = requireContext();
        Dialog dialog;
        switch (mDialogType)
        {
            case NFC_DIALOG:
                // The static listeners are kept, so creating the dialog again for the same
                // fragment reuses them.
                dialog = DialogFactory.createNfcDialog(context, mNfcShareClickListener, mNfcReceiveClickListener);
                break;
            case WIFI_CONNECTION_SCAN_RESULT:
                dialog = DialogFactory.createScanResultDialog(context, mScanResult);
                break;
            case ERROR_DIALOG:
                dialog = DialogFactory.createErrorDialog(context, mTitleResId, mMessageResId);
                break;
            case QR_CODE_INVALID:
                dialog = DialogFactory.createInvalidQrCodeDialog(context);
                break;
            case WIFI_CONNECTION_STRINGS:
                dialog = DialogFactory.createNfcWifiDialog(context, mNfcWifiInformation);
                break;
            case WIFI_CONNECTION_QR:
                dialog = DialogFactory.createQrWifiDialog(context, mWifi);
                break;
            default:
                // sollte nicht auftreten
                dialog = DialogFactory.createErrorDialog(context, R.string.error_dialog_title, R.string.message_couldn_not_find_wifi);
                break;
        }
        return dialog;
    }

    @Override
    public void onDestroyView()
    {
        /*
         * Bei beibehaltener Instanz die Dismiss-Nachricht des Dialogs entfernen.
         */
        if ((getDialog() != null) && getRetainInstance())
        {
            //noinspection ConstantConditions
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Dialog wurde geschlossen. WPS muss beendet werden, falls der Dialog geschlossen wird
        // bevor es eine Antwort erhalten hat.
        cancelWps();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Registered only while resumed, so events posted while the dialog is paused are not
        // received here.
        unregisterEventBus();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        registerEventBus();
    }

    private void unregisterEventBus()
    {
        try
        {
            EventBus.getDefault().unregister(this);
        }
        catch (IllegalArgumentException e)
        {
            // The exception is logged, not rethrown, so onPause always completes.
            FileLog.error("", "", e);
        }
    }

    @Subscribe
    public void onWifiStateChangedToConnected(WifiConnectedEvent event)
    {
        // WPS-Aktivität beenden
        if ((mWps != null) && mWps.isActive())
        {
            // A Wi-Fi connection counts as the WPS result only while WPS is active; otherwise the
            // dialog stays open.
            cancelWps();
            dismiss();
        }
    }

    private void registerEventBus()
    {
        try
        {
            // greenrobot EventBus throws EventBusException for a subscriber that is already
            // registered; it is logged so onResume does not crash.
            EventBus.getDefault().register(this);
        }
        catch (EventBusException e)
        {
            FileLog.error(AvmDialogFragment.class.getName(), "EventBusProvider couldn't be registered", e);
        }
    }

    @Subscribe
    public void onWpsCancelEvent(WifiConfigurationEvent event)
    {
        // Each event replaces the data from any earlier event; a configuration without BSSID is
        // only logged, not rejected.
        mWifiConfiguration = event.getWifiConfiguration();
        wifiAccessData = event.getWifiAccessData();
        if ((mWifiConfiguration != null)
                && (TextUtils.isEmpty(mWifiConfiguration.BSSID)))
        {
            FileLog.warn("WPS", "Verbindungsaufbau: WifiConfiguration enthält keine BSSID");
        }
        // WPS-Aktivität beenden
        if ((mWps != null) && mWps.isActive())
        {
            // This branch only cancels WPS; connectToWifi is reached through onWpsCancelled if the
            // manager reports the cancellation.
            cancelWps();
        }
        else
        {
            connectToWifi();
        }
    }

    @Override
    public void onWpsCancelled()
    {
        // Uses whatever connection data is stored; if no WifiConfigurationEvent has arrived yet,
        // connectToWifi only logs a warning and dismisses.
        connectToWifi();
    }

    @Override
    public void onWpsFailure(int errorCode)
    {
        // After a WPS failure this falls back to a normal connection with the stored data.
        connectToWifi();
        dismiss();

    }

    @Override
    public void onWpsSuccess()
    {
        // Success only closes the dialog; onDismiss then calls cancelWps, which does nothing once
        // the manager is no longer active.
        dismiss();
    }

    @TargetApi(Build.VERSION_CODES.R)
    private ArrayList<WifiNetworkSuggestion> getSuggestions(WifiAccessData pWifiAccessData)
    {
        ArrayList<WifiNetworkSuggestion> suggestions = new ArrayList<>();
        final WifiNetworkSuggestion suggestion =
                new WifiNetworkSuggestion.Builder()
                        .setSsid(wifiAccessData.getSsid())
                        .setBssid(MacAddress.fromString(wifiAccessData.getBssid()))
                        .setWpa2Passphrase(wifiAccessData.getPassword())
                        .build();

        suggestions.add(suggestion);
        return suggestions;
    }

    public enum DialogType
    {
        /**
         * Stored by name() in the arguments and read back with valueOf, so renaming a constant
         * breaks arguments saved under the old name.
         */
        ERROR_DIALOG, QR_CODE_INVALID, WIFI_CONNECTION_SCAN_RESULT, WIFI_CONNECTION_STRINGS, WIFI_CONNECTION_QR, NFC_DIALOG
    }
}
