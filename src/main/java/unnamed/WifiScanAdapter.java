/*
 * Backs a list of Wi-Fi networks built from scan results. update clears the items, sorts the
 * results strongest first, selects networks by mode and puts a header row at position 0 before
 * notifying the list. Only results whose frequency falls in the current band are added. getView
 * shows each item's ssid text, so the header appears as the first row. The holder field is
 * reassigned on every getView call.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.zalriza.android.wlanapp.activities.ChannelGraphActivity;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.utils.WifiConnector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public final class WifiScanAdapter extends BaseAdapter {
    public ViewHolder holder;
    public byte flags;
    public final String title;
    public final WifiConnector filter;
    /**
     * After update, row 0 is the header and the scanned networks follow it.
     */
    public final ArrayList<WifiItem> items;
    public final LayoutInflater inflater;
    /**
     * Band whose frequency range filters the results; it starts as the unknown band.
     */
    public WifiFrequencyBand band;

    /** The channel graph's order, strongest signal first, so the limits keep the same networks. */
    private static final Comparator<ScanResult> STRONGEST_FIRST = (a, b) -> Integer.compare(b.level, a.level);

    public static final class ViewHolder {
        public TextView label;
    }

    public WifiScanAdapter(ChannelGraphActivity channelGraphActivity) {
        String string = channelGraphActivity.getString(2131886117);
        this.title = string;
        this.filter = WifiConnector.provider.getInstance(channelGraphActivity);
        this.items = new ArrayList<>();
        Object systemService = channelGraphActivity.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) systemService;
        this.band = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN;
    }

    /**
     * requireNonNull throws NullPointerException when a result has no SSID or BSSID.
     */
    public final void addIfInBand(ScanResult scanResult) {
        if (this.band.getFrequencyRange().contains(scanResult.frequency)) {
            WifiItem wifiItem = new WifiItem(Objects.requireNonNull(scanResult.SSID), Objects.requireNonNull(scanResult.BSSID));
            this.items.add(wifiItem);
        }
    }

    /**
     * Every result is visited, but nothing more is added once the list holds limit + 1 entries.
     * With limit 8, at most nine networks are kept, all before the header is inserted.
     */
    public final void addLimited(int limit, List list) {
        for (ScanResult scanResult : (List<ScanResult>) list) {
            if (this.items.size() < limit + 1) {
                addIfInBand(scanResult);
            }
        }
    }

    public final void update(int mode, ArrayList scanResults) {
        ArrayList<WifiItem> arrayList = this.items;
        // The caller's list is also sorted in place below.
        arrayList.clear();
        ((ArrayList<ScanResult>) scanResults).sort(STRONGEST_FIRST);
        // Mode 0 adds all in-band results, modes 1 and 2 keep the strongest up to their limits,
        // and mode 3 keeps only known networks; any other mode leaves only the header.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode == 3) {
                        for (ScanResult scanResult : (ArrayList<ScanResult>) scanResults) {
                            if (this.filter.isKnownNetwork(scanResult)) {
                                addIfInBand(scanResult);
                            }
                        }
                    }
                } else {
                    addLimited(16, scanResults);
                }
            } else {
                addLimited(8, scanResults);
            }
        } else {
            for (ScanResult scanResult : (ArrayList<ScanResult>) scanResults) {
                addIfInBand(scanResult);
            }
        }
        int size = arrayList.size();
        String header = this.title;
        // Only mode 0 shows the network count; with title T and 5 networks, the header reads "T
        // (5)".
        String str = mode == 0 ? header + " (" + size + ")" : header;
        // The header row has an empty bssid.
        arrayList.add(0, new WifiItem(str, ""));
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view already carries its holder as its tag, so only new views are inflated
        // and looked up.
        if (view == null) {
            view = this.inflater.inflate(2131558638, (ViewGroup) null);
            this.holder = new ViewHolder();
            this.holder.label = (TextView) view.findViewById(2131362725);
            view.setTag(this.holder);
        } else {
            Object tag = view.getTag();
            this.holder = (ViewHolder) tag;
        }
        ViewHolder holder2 = this.holder;
        TextView textView = holder2.label;
        textView.setText(this.items.get(i).ssid);
        return view;
    }

    public static final class WifiItem {
        public final String ssid;
        public final String bssid;

        public WifiItem(String ssid, String bssid) {
            this.ssid = ssid;
            this.bssid = bssid;
        }
    }
}
