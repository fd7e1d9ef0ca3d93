package unnamed;

import android.view.View;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.activities.ChannelGraphActivity;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;
import de.zalriza.android.wlanapp.views.chart.ChannelGraph;

/**
 * ClickListener that switches the band of a {@link ChannelGraphActivity} or, depending on the type,
 * handles the more information button of a tab's location prompt (a
 * {@link LocationPermissionFragment}, such as WifiOverviewFragment).
 */
public final class ChannelBandClickListener implements View.OnClickListener {

    /**
     * 0 means target is a ChannelGraphActivity, any other value a LocationPermissionFragment; a
     * mismatched target throws ClassCastException on click.
     */
    public final byte type;
    public final Object target;

    public ChannelBandClickListener(final Object target, final byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
                ChannelGraphActivity activity = (ChannelGraphActivity) this.target;
                // Cycles through bands with getNext until it finds an enabled one, so at least one
                // band must be enabled or this never returns.
                while (true) {
                    // get next frequencyBand
                    activity.band = activity.band.getNext();
                    // Boolean.TRUE.equals treats a missing or null map entry as disabled.
                    WifiFrequencyBand band = activity.band;

                    // if it is enabled display it
                    if (Boolean.TRUE.equals(activity.bandEnabledMap.get(band))) {
                        activity.updateTitle();
                        // log band change
                        String message = "changeBand " + activity.band.getBandName();
                        FileLog.Log2.infoWithTag("ChannelGraphActivity", message);
                        // set graph band
                        ChannelGraph graph = activity.channelGraph;
                        // Graph and spinner adapter get the new band before refreshNetworks, so
                        // the refresh uses it.
                        graph.setFrequencyBand(activity.band);
                        // set spinner adapter band
                        WifiScanAdapter adapter = activity.ssidSpinnerAdapter;
                        adapter.band = activity.band;
                        // refresh
                        activity.refreshNetworks();
                        return;
                    }
                }
            // Case 0 can only leave through return, so it never falls through here.
            default:
                // The location prompt of a tab (a LocationPermissionFragment): its "more
                // information" button explains what is missing.
                LocationPermissionFragment fragment = (LocationPermissionFragment) this.target;
                // Missing permission is reported before a disabled location service.
                if (!fragment.hasFineLocationPermission()) {
                    fragment.showPermissionRationaleDialog();
                } else {
                    if (!fragment.isLocationProviderEnabled()) {
                        fragment.showLocationServiceDeniedDialogOnce();
                    } else {
                        FileLog.Log2.errorWithTag("PERMISSION", "We should never land here, more information button was clicked but permission is granted and service is running");
                    }
                }
        }
    }
}
