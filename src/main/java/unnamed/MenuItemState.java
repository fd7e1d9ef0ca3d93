package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MenuItemState {
    public final MeasuringPeriod sourceData;

    public String label;
    public long pendingAdds;
    public long pendingRemoves;
    public final int type;

    public long lastSeen;

    public boolean locked;

    public boolean visible;

    public boolean selected;

    public ArrayList<MeasuringPeriod> children;

    public MenuItemState(final int type, final MeasuringPeriod sourceData) {
        this.type = type;

        this.sourceData = sourceData;
        this.children = null;

        this.label = "";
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
            final var split = (Iterable<String>) StringSearchKt.splitBy(sourceData.mloFrequencies, new String[]{","});

            final var mapped = new ArrayList<Integer>(sl0.a0(split));
            for (String f : split) {
                mapped.add(Integer.valueOf(Integer.parseInt(f)));
            }

            return mapped;
        } else {
            return EmptyIterable.instance;
        }
    }

    public final boolean hasPendingChanges() {
        return (pendingAdds > 0) || (pendingRemoves > 0);
    }
}
