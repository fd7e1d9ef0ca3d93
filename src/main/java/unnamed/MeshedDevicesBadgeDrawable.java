package unnamed;

import android.content.Context;

import de.zalriza.android.wlanapp.R;

/** Badge with the number of devices in the mesh. */
public class MeshedDevicesBadgeDrawable extends TextBadgeDrawable {
    public MeshedDevicesBadgeDrawable(Context context, int count) {
        super(context, String.valueOf(count), context.getColor(R.color.adc_badge_meshed));
    }
}
