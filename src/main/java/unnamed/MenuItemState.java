package unnamed;

import android.content.Context;

import de.zalriza.android.wlanapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One measuring period in the result of a measurement: its number, the named measuring points
 * taken in it, and what the router behind it reports.
 */
public final class MenuItemState {
    public final MeasuringPeriod sourceData;

    /** The router's link type (DSL, cable, ...), empty when unknown. */
    public String linkType;
    /** The router's WAN bitrates in Mbit/s, 0 when unknown. */
    public long downstreamMbit;
    public long upstreamMbit;
    /** Number of the period in the measurement, from 1. */
    public final int type;

    /** Time without Wi-Fi before this period began, in ms. */
    public long lastSeen;

    /** The last period of the measurement. */
    public boolean locked;

    /** The only period of the measurement. */
    public boolean single;

    /** The first period of the measurement. */
    public boolean selected;

    public ArrayList<MeasuringPoint> entries;

    public MenuItemState(final int type, final MeasuringPeriod sourceData) {
        this.type = type;

        this.sourceData = sourceData;
        this.entries = null;

        this.linkType = "";
    }

    public final String getTitle(Context context) {
        String accessPointName = "";
        String accessPointDeviceName = "";
        if (sourceData.accessPointFriendlyName != null) {
            accessPointName = sourceData.accessPointFriendlyName;
        }

        if (sourceData.accessPointDeviceName != null) {
            accessPointDeviceName = sourceData.accessPointDeviceName;
        }

        if (accessPointName.length() > 0) {
            return accessPointName;
        }

        if (accessPointDeviceName.length() > 0) {
            return accessPointDeviceName;
        }

        final var defaultTitle = context.getString(R.string.menu_state_default_title);

        return defaultTitle;
    }

    public final List<Integer> getIdList() {
        if (sourceData.isMloPeriod() && sourceData.mloFrequencies.length() > 0) {
            final String[] split = sourceData.mloFrequencies.split(",");

            final var mapped = new ArrayList<Integer>(split.length);
            for (String f : split) {
                mapped.add(Integer.valueOf(Integer.parseInt(f)));
            }

            return mapped;
        } else {
            return Collections.emptyList();
        }
    }

    public final boolean hasWanBitrates() {
        return (downstreamMbit > 0) || (upstreamMbit > 0);
    }
}
