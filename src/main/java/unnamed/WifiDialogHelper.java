/*
 * Builds and shows a dialog for joining a scanned Wi-Fi network, and keeps its positive button
 * enabled only while the entered password is acceptable. showWifiDialog fills a WifiConfiguration
 * from the scan result, picks a security type, inflates the form and creates the dialog. Only
 * after that can bindPasswordWatcher reach the dialog's button. The two static flags are shared by
 * every dialog: showPassword decides whether the second text field is shown and watched, and
 * passwordValid records the latest check.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import de.zalriza.android.wlanapp.utils.WifiConnector;

import java.util.BitSet;

public final class WifiDialogHelper {
    public static boolean showPassword = true;
    public static boolean passwordValid;

    /**
     * Installs a watcher that re-checks the password on every edit, then sets the button's
     * starting state once from the text already in the field.
     */
    public static void bindPasswordWatcher(final WifiConfiguration wifiConfiguration, final EditText passwordField, final androidx.appcompat.app.d dialog) {
        passwordField.addTextChangedListener(new TextChangeWatcher() {
            @Override // unnamed.TextChangeWatcher
            public void afterTextChanged(Editable editable) {
                int minLength;
                boolean valid;
                String obj = passwordField.getText().toString();
                WifiConfiguration wifiConfiguration2 = wifiConfiguration;
                BitSet allowedKeyManagement = wifiConfiguration2.allowedKeyManagement;
                // Index 0 of allowedKeyManagement is KeyMgmt.NONE, and indices 0 and 1 of
                // allowedAuthAlgorithms are OPEN and SHARED. That combination needs 5 characters
                // and anything else needs 8, so "abcde" passes the first rule but fails the
                // second.
                if (allowedKeyManagement.get(0) && wifiConfiguration2.allowedAuthAlgorithms.get(0) && wifiConfiguration2.allowedAuthAlgorithms.get(1)) {
                    minLength = 5;
                } else {
                    minLength = 8;
                }
                if (obj.length() > 0 && obj.length() >= minLength) {
                    valid = true;
                } else {
                    valid = false;
                }
                WifiDialogHelper.passwordValid = valid;
                // After an edit the button also depends on showPassword: it is enabled only when
                // the password is valid and that flag is false.
                dialog.s.j.setEnabled(valid && !WifiDialogHelper.showPassword);
            }
        });
        BitSet allowedKeyManagement = wifiConfiguration.allowedKeyManagement;
        boolean z = false;
        // At first the button is enabled if the network has KeyMgmt.NONE without the 5-character
        // combination, or if the current text meets the minimum (5 with the combination, 8
        // without). showPassword is not consulted here.
        boolean z2 = allowedKeyManagement.get(0) && !requiresPassword(wifiConfiguration);
        String obj = passwordField.getText().toString();
        if (obj.length() >= (requiresPassword(wifiConfiguration) ? 5 : 8)) {
            z = true;
        }
        dialog.s.j.setEnabled(z2 || z);
    }

    public static androidx.appcompat.app.d showWifiDialog(Context context, ScanResult scanResult, String str) {
        androidx.appcompat.app.d.a builder = new androidx.appcompat.app.d.a(context);
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        String str2 = scanResult.BSSID;
        // A missing BSSID becomes an empty string.
        if (str2 == null) {
            str2 = "";
        }
        wifiConfiguration.BSSID = str2;
        String str3 = scanResult.SSID;
        // A named SSID is stored in double quotes, the form WifiConfiguration expects for text
        // SSIDs. An empty or null SSID marks the network hidden and leaves SSID unset.
        if (str3 != null && str3.length() != 0) {
            wifiConfiguration.SSID = "\"" + scanResult.SSID + "\"";
        } else {
            wifiConfiguration.hiddenSSID = true;
        }
        wifiConfiguration.status = 2;
        WifiConnector.provider.initialize(context);
        // first known security type named in the capabilities, otherwise "Open"
        String str4 = "Open";
        String str5 = scanResult.capabilities;
        // Only the first five securityTypes entries are checked, in array order, so an earlier
        // match wins over a later one that is also present.
        for (int i = 0; i < 5; i++) {
            String option = WifiConnector.securityTypes[i];
            if (StringUtils.contains(str5, option)) {
                str4 = option;
                break;
            }
        }
        WifiConnector.applySecurityType(wifiConfiguration, str4);
        View inflate = LayoutInflater.from(context).inflate(2131558651, null);
        TextView textView = (TextView) inflate.findViewById(2131362084);
        TextView textView2 = (TextView) inflate.findViewById(2131362083);
        textView.setText(scanResult.BSSID);
        textView2.setText(describeNetwork(context, scanResult));
        // The password field and its visibility checkbox are shown only when the configuration
        // lacks KeyMgmt.NONE or has the 5-character combination.
        if (!wifiConfiguration.allowedKeyManagement.get(0) || requiresPassword(wifiConfiguration)) {
            EditText editText = (EditText) inflate.findViewById(2131362085);
            editText.setVisibility(0);
            CheckBox showPasswordCheckbox = (CheckBox) inflate.findViewById(2131362086);
            showPasswordCheckbox.setVisibility(0);
            showPasswordCheckbox.setOnCheckedChangeListener(new PasswordVisibilityListener(editText));
        }
        // The password field is looked up again outside the branch, so it is prefilled with str
        // even when it stays hidden.
        EditText editText2 = (EditText) inflate.findViewById(2131362085);
        EditText editText3 = (EditText) inflate.findViewById(2131362087);
        editText2.setText(str);
        ScanUtils scanUtils = ScanUtils.INSTANCE;
        String stripQuotes = ScanUtils.stripQuotes(wifiConfiguration.SSID);
        // 0 is View.VISIBLE and 8 is View.GONE.
        editText3.setVisibility(showPassword ? 0 : 8);
        builder.g(inflate);
        // The title uses the SSID with the added quotes stripped.
        builder.a.d = stripQuotes;
        String bssid = wifiConfiguration.BSSID;
        builder.d(2131886320, new ConnectClickListener(editText2, bssid, stripQuotes));
        builder.c(2131886277, null);
        androidx.appcompat.app.d dialog = builder.h();
        // The watcher is bound only after the dialog is created, because it enables and disables a
        // view reached through the dialog.
        bindPasswordWatcher(wifiConfiguration, editText2, dialog);
        if (showPassword) {
            editText3.addTextChangedListener(new NetworkNameWatcher(editText3, dialog));
        }
        return dialog;
    }

    /**
     * Joins the formatted frequency, placed into a string resource, with the security summary
     * built from the capabilities, separated by " - ".
     */
    public static String describeNetwork(Context context, ScanResult scanResult) {
        Object[] args = new Object[1];
        ScanUtils scanUtils = ScanUtils.INSTANCE;
        Resources resources = context.getResources();
        args[0] = scanUtils.formatFrequency(resources, scanResult.frequency);
        return context.getString(2131886289, args) + " - " + ScanUtils.describeSecurity(context, scanResult.capabilities, true);
    }

    /**
     * True only when all three bits are set: KeyMgmt.NONE plus both the OPEN and SHARED auth
     * algorithms.
     */
    public static boolean requiresPassword(WifiConfiguration wifiConfiguration) {
        return wifiConfiguration.allowedKeyManagement.get(0) && wifiConfiguration.allowedAuthAlgorithms.get(0)
                && wifiConfiguration.allowedAuthAlgorithms.get(1);
    }
}
