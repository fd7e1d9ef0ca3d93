/*
 * Shows a dialog that lists the SSIDs stored for a network device, reading them from a static map
 * keyed by the device. show picks the first entry of the list it is given and builds a dialog for
 * it. When more entries follow, the dialog gets a Next button wired to a callback that holds the
 * whole list; otherwise it gets a Close button. buildDialog chooses between two layouts by match
 * type, and in the same-SSID layout it fills up to three rows from the first three entries of the
 * device's SSID list.
 */
package de.zalriza.android.wlanapp.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.models.BaseNetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;

import java.util.List;
import java.util.Map;

import unnamed.CollectionHelper;
import unnamed.DialogClickListener;
import unnamed.ErrorLog;
import unnamed.Intrinsics;
import unnamed.Registry2;
import unnamed.SsidDialogCallback;
import unnamed.SsidInfo;

/**
 * Controller for the "Device SSID" dialog
 */
public final class DeviceSsidDialog {

    /**
     * Must be set before show; when it is null, show builds no dialog.
     */
    public static NetworkDevice device;
    /**
     * Keyed by the device's MAC-style identifier; the list order sets which row each SSID fills.
     */
    public static Map<String, ? extends List<SsidInfo>> deviceSsidDataMap;

    public static void show(@NonNull Context context, @NonNull List items) {
        if (device != null) {
            //device is not null
            switch (items.size()) {

                // An empty list shows nothing.
                case 0:
                    // no dialog needed
                    break;

                // A single entry gets no callback, so its dialog ends with the Close button.
                case 1:
                    // show single dialog

                    buildDialog(context, (DeviceSsidEntry) CollectionHelper.first(items), null);
                    CollectionHelper.first(items);
                    break;

                // The callback gets the full list, including the entry shown first.
                default:
                    // show hint to the next dialog

                    buildDialog(context, (DeviceSsidEntry) CollectionHelper.first(items), new SsidDialogCallback(context, items, (byte) 1));
                    CollectionHelper.first(items);
                    break;
            }
        } else {
            // Reached only when device is null; the message asks the caller to initialize first.
            Registry2.requireInitialized("Call initialize() before doing this.");
        }
    }

    /**
     * performs actual build of the dialog with the provided entry and callback
     *
     * @param entry   data to display
     * @param onNext  callback to the next dialog or null if no further dialog shall be displayed
     * @param context activity context
     * @return AlertDialog to display
     */
    public static AlertDialog buildDialog(Context context, DeviceSsidEntry entry, SsidDialogCallback onNext) {

        AlertDialog.Builder infoBuilder = new AlertDialog.Builder(context);
        String friendlyName = entry.device.getFriendlyNameIfAvailable();
        AlertController.AlertParams params = infoBuilder.P;
        // The entry's friendly name is written to the builder's params.
        params.d = friendlyName;

        Map map = deviceSsidDataMap;
        // A null map throws instead of building a dialog; the throw after the call only satisfies
        // the compiler.
        if (map == null) {
            Intrinsics.throwUninitialized("deviceSsidDataMap");
            throw null;
        }

        BaseNetworkDevice entryDevice = entry.device;
        DeviceSsidEntry.SsidMatchType matchType = entry.matchType;
        // A missing key gives a null list, and then no custom view is set, so the dialog has just
        // the name and the button.
        List ssidList = (List) map.get(entryDevice.getMacA$FRITZ_App_WLAN_app_release());

        if (ssidList != null && !ssidList.isEmpty()) {

            int ssidRes;
            // Each of the four match types maps to its own string resource used as the description
            // text.
            switch (matchType.ordinal()) {
                case 0: {
                    ssidRes = 2131886730;
                    break;
                }
                case 1: {
                    ssidRes = 2131886732;
                    break;
                }
                case 2: {
                    ssidRes = 2131886734;
                    break;
                }
                case 3: {
                    ssidRes = 2131886735;
                    break;
                }
                // Any other ordinal returns null and builds no dialog.
                default:
                    // match should make sure that this case is not possible
                    ErrorLog.unreachable();
                    return null;
            }

            // Only the not-equal match type uses the different-SSID layout; every other type uses
            // the same-SSID layout.
            int layoutRes = matchType == DeviceSsidEntry.SsidMatchType.DEVICE_SSID_AND_ROUTER_SSID_NOT_EQUAL ? R.layout.dialog_different_ssid : R.layout.dialog_same_ssid;
            View view = LayoutInflater.from(params.mContext).inflate(layoutRes, null);
            ((TextView) view.findViewById(R.id.wlanSsidValue)).setText(((SsidInfo) ssidList.get(0)).ssid);

            // The description, the 5 GHz row and the 6 GHz row are filled only for the same-SSID
            // layout; the other layout shows only the first SSID.
            if (layoutRes == R.layout.dialog_same_ssid) {

                TextView wlanSsidDescription = (TextView) view.findViewById(R.id.wlanSsidDescription);
                if (wlanSsidDescription != null) {
                    Context ctx = view.getContext();
                    wlanSsidDescription.setText(ctx.getString(ssidRes));
                }

                // Entry 1 fills the 5 GHz row, which is shown only when the list has at least two
                // entries.
                if (ssidList.size() > 1) {

                    // turn on visibility for 5GHz item
                    SsidInfo guest5Ghz = (SsidInfo) ssidList.get(1);
                    LinearLayout guest5GhzRow = (LinearLayout) view.findViewById(R.id.guest5GhzRow);
                    if (guest5GhzRow != null) {
                        guest5GhzRow.setVisibility(View.VISIBLE);
                    }

                    // set SSID for 5GHz
                    TextView guest5GhzValue = (TextView) view.findViewById(R.id.guest5ghzValue);
                    if (guest5GhzValue != null) {
                        guest5GhzValue.setText(guest5Ghz.ssid);
                    }
                }

                // Entry 2 fills the 6 GHz row, and its description depends on whether that entry's
                // band is the 6 GHz band.
                if (ssidList.size() > 2) {
                    // turn on visibility for 6GHz item
                    SsidInfo guest6Ghz = (SsidInfo) ssidList.get(2);

                    // calculate description from frequency band
                    int text6gHzString = guest6Ghz.band == WifiFrequencyBand.FREQUENCY_BAND_6GHZ ? R.string.wlanAppSsidTitle6GhzExtended : R.string.wlanAppSsidTitle6Ghz;
                    LinearLayout guest6ghzRow = (LinearLayout) view.findViewById(R.id.guest6GHzRow);
                    if (guest6ghzRow != null) {
                        guest6ghzRow.setVisibility(View.VISIBLE);
                    }

                    // set description
                    TextView guest5GhzValue = (TextView) view.findViewById(R.id.wlanAppGuest6GHzDescription);
                    if (guest5GhzValue != null) {
                        Context ctx = view.getContext();
                        guest5GhzValue.setText(ctx.getString(text6gHzString));
                    }

                    // set SSID for 6GHz
                    TextView guest6ghzValue = (TextView) view.findViewById(R.id.guest6ghzValue);
                    if (guest6ghzValue != null) {
                        guest6ghzValue.setText(guest6Ghz.ssid);
                    }
                }
            }

            infoBuilder.g(view);
        }

        // The button depends on whether a following dialog exists: Close without a callback, Next
        // with one.
        if (onNext == null) {
            infoBuilder.d(R.string.wlanAppButtonClose, null);
        } else {
            infoBuilder.d(R.string.wlanAppButtonNext, new DialogClickListener(onNext, (byte) 1));
        }

        return infoBuilder.h();
    }
}
