package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.models.NfcWifiInformation;
import de.zalriza.android.wlanapp.models.WifiAccessData;

/**
 * The dialogs that AvmDialogFragment shows. A connect dialog's "Connect" posts a
 * WifiConfigurationEvent with the network; the fragment connects (or first stops its WPS run).
 */
public final class DialogFactory {
    private static final String WPA = "WPA";
    private static final String WEP = "WEP";

    private DialogFactory() {
    }

    public static Dialog createErrorDialog(Context context, int titleResId, int messageResId) {
        return new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static Dialog createInvalidQrCodeDialog(Context context) {
        return createErrorDialog(context, R.string.qr_code_invalid_title, R.string.qr_code_invalid_message);
    }

    public static Dialog createNfcDialog(Context context, DialogInterface.OnClickListener shareListener,
                                         DialogInterface.OnClickListener receiveListener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.nfc_dialog_title)
                .setMessage(R.string.nfc_dialog_message)
                .setPositiveButton(R.string.nfc_dialog_share, shareListener)
                .setNegativeButton(R.string.nfc_dialog_receive, receiveListener)
                .create();
    }

    /**
     * A network of the scan list: a secured one asks for its password, and where it offers WPS the
     * text says that the router's WPS button works as well.
     */
    public static Dialog createScanResultDialog(Context context, final ScanResult scanResult) {
        final String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        final String security = capabilities.contains(WEP) ? WEP
                : capabilities.contains("PSK") || capabilities.contains("SAE") ? WPA : "";
        final EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setHint(R.string.wps_dialog_password_hint);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(scanResult.SSID);
        if (security.isEmpty()) {
            builder.setMessage(R.string.wps_dialog_open_network);
        } else {
            builder.setMessage(capabilities.contains("WPS") ? R.string.wps_dialog_press_button : R.string.wps_dialog_enter_password);
            FrameLayout frame = new FrameLayout(context);
            int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
            frame.setPadding(padding, 0, padding, 0);
            frame.addView(password);
            builder.setView(frame);
        }
        return builder
                .setPositiveButton(R.string.wps_dialog_connect, (dialog, which) ->
                        postConnect(scanResult.SSID, scanResult.BSSID, password.getText().toString(), security, false))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** A network read from an NFC tag: a password means WPA. */
    public static Dialog createNfcWifiDialog(Context context, final NfcWifiInformation information) {
        final String password = information.getPassword() == null ? "" : information.getPassword();
        return createConnectDialog(context, information.getSsid(), (dialog, which) ->
                postConnect(information.getSsid(), information.getMacAdress(), password, password.isEmpty() ? "" : WPA, false));
    }

    public static Dialog createQrWifiDialog(Context context, final QrParser.QrWifiData wifi) {
        final String encryption = wifi.getEncryption().toUpperCase(java.util.Locale.ROOT);
        final String security = encryption.startsWith(WEP) ? WEP
                : encryption.isEmpty() || encryption.equals("NOPASS") ? "" : WPA;
        return createConnectDialog(context, wifi.getSsid(), (dialog, which) ->
                postConnect(wifi.getSsid(), "", wifi.getPassword(), security, wifi.isHidden()));
    }

    private static Dialog createConnectDialog(Context context, String ssid, DialogInterface.OnClickListener connect) {
        return new AlertDialog.Builder(context)
                .setTitle(ssid)
                .setMessage(context.getString(R.string.wps_dialog_connect_to, ssid))
                .setPositiveButton(R.string.wps_dialog_connect, connect)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** security: WPA, WEP or "" for an open network. */
    static void postConnect(String ssid, String bssid, String password, String security, boolean hidden) {
        ssid = ssid == null ? "" : ssid;
        bssid = bssid == null ? "" : bssid;
        password = password == null ? "" : password;
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.SSID = quoted(ssid);
        configuration.BSSID = bssid.isEmpty() ? null : bssid;
        configuration.hiddenSSID = hidden;
        if (WPA.equals(security)) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            configuration.preSharedKey = quoted(password);
        } else if (WEP.equals(security)) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            // a WEP key of 10, 26 or 58 hex digits is given as is, any other as text
            boolean hex = password.matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}|[0-9A-Fa-f]{58}");
            configuration.wepKeys[0] = hex ? password : quoted(password);
            configuration.wepTxKeyIndex = 0;
        } else {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        EventBus.getDefault().post(new WifiConfigurationEvent(configuration, new WifiAccessData(bssid, ssid, password)));
    }

    private static String quoted(String text) {
        return TextUtils.isEmpty(text) ? text : "\"" + text + "\"";
    }
}
