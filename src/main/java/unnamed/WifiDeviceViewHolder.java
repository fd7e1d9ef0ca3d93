/*
 * Recycler view holder that looks up a device row's views once at construction and formats a scan
 * result's signal level. The level text comes from the connected-device state when the scan's
 * BSSID matches it, and otherwise from the raw level in dBm.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.android.wlanapp.utils.WifiState;
import de.zalriza.android.wlanapp.utils.WifiUtils;
import de.zalriza.android.wlanapp.views.chart.ChartView;
import de.zalriza.android.wlanapp.views.chart.WifiSignalStrengthView;

import java.util.List;

import kotlin.text.StringsKt;

public final class WifiDeviceViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final WifiSignalStrengthView signalView;
    public final TextView nameText;
    public final TextView ipText;
    public final TextView typeText;
    public final TextView statusText;
    public final ChartView chart;
    public final LinearLayout detailsLayout;
    public final TextView rssiText;
    public final TextView channelText;
    public final TextView bandText;
    public final TextView securityText;
    public final TextView speedText;
    /**
     * Public and mutable; when null, formatLevel uses the raw scan level for every row.
     */
    public WifiState connectedDevice;
    public List<NetworkSubDevice> subDevices;

    public final String formatLevel(ScanResult scan) {
        WifiState device = connectedDevice;
        // BSSIDs are compared ignoring case, so an upper-case scan BSSID still matches a
        // lower-case stored one.
        boolean isCurrent = device != null && StringsKt.equals(scan.BSSID, device.bssid, true);
        String lastScan = isCurrent ? device.rssiText : null;
        // Also taken when the row matches but the stored rssiText is null; a level of -67 yields
        // "-67 dBm".
        if (lastScan == null) {
            ExpiringCache<String, String> cache = WifiUtils.deviceNameCache;
            lastScan = scan.level + " dBm";
        }

        return lastScan;
    }

    public WifiDeviceViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Each child view is found once here so that binding need not search the tree again;
        // findViewById returns null for an id missing from the layout, and the cast keeps that
        // null.
        signalView = (WifiSignalStrengthView) itemView.findViewById(2131362637);
        nameText = (TextView) itemView.findViewById(2131362646);
        ipText = (TextView) itemView.findViewById(2131362638);
        typeText = (TextView) itemView.findViewById(2131362645);
        statusText = (TextView) itemView.findViewById(2131362635);
        chart = (ChartView) itemView.findViewById(2131362642);
        detailsLayout = (LinearLayout) itemView.findViewById(2131362636);
        rssiText = (TextView) itemView.findViewById(2131362644);
        channelText = (TextView) itemView.findViewById(2131362643);
        bandText = (TextView) itemView.findViewById(2131362641);
        securityText = (TextView) itemView.findViewById(2131362640);
        speedText = (TextView) itemView.findViewById(2131362639);
    }
}
