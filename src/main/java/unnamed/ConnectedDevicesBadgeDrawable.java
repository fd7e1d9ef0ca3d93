package unnamed;

import android.content.Context;

import de.zalriza.android.wlanapp.R;

/** Badge with the number of connected devices. */
public class ConnectedDevicesBadgeDrawable extends TextBadgeDrawable {
    public ConnectedDevicesBadgeDrawable(Context context, int count) {
        super(context, String.valueOf(count), context.getColor(R.color.adc_badge_connected));
    }
}
