/*
 * Menu callbacks for a RepeaterPositionFragment: c inflates the menu and sets the info item's
 * visibility from the fragment, and a handles item clicks. Refresh either starts an assessment or
 * posts a refresh event, depending on dn2.a over the fragment's two refresh keys. Info builds a
 * plain-text report of every adapter item, adds the app and firmware versions, and opens a share
 * chooser. All state is read from the fragment given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.android.wlanapp.models.WifiFrequencyBand;

import java.util.ArrayList;

public final class ShareMenuCallbacks implements gi3 {
    public final RepeaterPositionFragment fragment;

    public ShareMenuCallbacks(RepeaterPositionFragment args) {
        this.fragment = args;
    }

    @Override
    public final boolean a(MenuItem item) {
        // Dereferences item, so a null argument fails at once with NullPointerException.
        item.getClass();
        int id = item.getItemId();

        if (id != R.id.menu_item_info) {
            if (id == R.id.menu_item_refresh) {
                if (!dn2.a(fragment.refreshKey, fragment.lastRefreshKey)) {
                    fragment.startAssessment();
                } else {
                    fragment.onRefreshAssessmentEvent(null);
                }
                return true;
            }
            // Any other item id is left unhandled by returning false.
            return false;
        }

        // Stays "-" when there are no device entries or when the lookup by the first entry's
        // gateway MAC finds no device.
        String firmwareVer = "-";
        if (!fragment.deviceEntries.isEmpty()) {
            NetworkDevice d = DeviceRepository.getNetworkDevice(
                    fragment.deviceEntries.get(0).device.getGatewayMacA());
            if (d != null) {
                firmwareVer = d.getVersionString();
            }
        }

        StringBuilder body = new StringBuilder();

        for (RepeaterItem repeater : (ArrayList<RepeaterItem>) fragment.adapter.items) {
            String addr = repeater.assessment.device.getFriendlyNameIfAvailable();
            StringBuilder repeaterInfo = new StringBuilder(addr + "\n");

            Context context = fragment.requireContext();

            // statusCode chooses the error message in the branches below.
            RepeaterAssessment ex = repeater.assessment; int ch = repeater.statusCode;

            String retstr;
            RepeaterAssessment.State stateErr0 = ex.getState();

            // Any state other than these three gives per-band quality lines followed by either a
            // frequency line or a no-connection line.
            if (RepeaterAssessment.State.ERROR != stateErr0 && RepeaterAssessment.State.NOT_FOUND != stateErr0 && RepeaterAssessment.State.NOT_FOUND_CREDENTIALS_MISSING != stateErr0) {
                StringBuilder repeaterState = new StringBuilder();

                // The last non-2.4 GHz frequency with a quality value is reported
                int maxFreqDue2zoom = 2412;
                for (NetworkSubDevice subdev : ex.getSubDeviceStates().keySet()) {

                    int subdevQual = subdev.quality;
                    // A sub-device with negative quality is skipped entirely, so it neither prints
                    // nor changes the reported frequency; if none qualifies, 2412 stays.
                    if (subdevQual < 0) continue;

                    RepeaterAssessment.State subdevState = ex.getSubDeviceStates().get(subdev); subdevState.getClass();
                    repeaterState.append(context.getString(R.string._state_percentage_str,
                            AssessmentText.formatWithState(context, subdevState, AssessmentText.frequencyLabel(context, subdev.frequency)),
                            subdevQual));

                    if (subdev.getFrequencyBand() != WifiFrequencyBand.FREQUENCY_BAND_2GHZ) {
                        maxFreqDue2zoom = subdev.frequency;
                    }
                }

                if (ex.connected) {
                    repeaterState.append(context.getString(R.string._zoomfrequency, ex.device.getFriendlyNameIfAvailable(), AssessmentText.frequencyLabel(context, maxFreqDue2zoom)));
                } else {
                    retstr = context.getString(R.string._state_noconnection);
                    retstr = AssessmentText.formatWithState(context, stateErr0, retstr);
                    repeaterState.append(retstr);
                }
                retstr = repeaterState.toString();
            } else if (RepeaterAssessment.State.NOT_FOUND_CREDENTIALS_MISSING == stateErr0 && ch > 0) {
                retstr = context.getString(R.string.error_credentialsmissing);
            } else if (RepeaterAssessment.State.NOT_FOUND_CREDENTIALS_MISSING == stateErr0 && ch == 0) {
                retstr = context.getString(R.string.error_credentialswrong);
            } else if (RepeaterAssessment.State.ERROR == stateErr0) {
                if (ch == 1) {
                    retstr = context.getString(R.string.error_apitimeout);
                } else {
                    retstr = context.getString(R.string.error_apictimeout);
                }
            } else if (ch == 0) {
                retstr = context.getString(R.string.error_apitimeout);
            } else {
                retstr = context.getString(R.string.error_apictimeout);
            }

            repeaterInfo.append(retstr);
            repeaterInfo.append("\n\n");
            body.append(repeaterInfo.toString());

        }

        // After a separator, the footer adds the app version from DeviceInfoKt and the firmware
        // string chosen above.
        String s = body.append("-------------\n\n").append("App Version: ").append(DeviceInfoKt.getAppVersionName(fragment.requireContext())).append("\n").append("FRITZ!OS Version: ").append(firmwareVer).toString();

        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Repeaterposition");
        sendIntent.putExtra(Intent.EXTRA_TEXT, s);
        // The report is sent as EXTRA_TEXT with a fixed subject through a system chooser titled
        // with the share string.
        final Intent shareIntent =
                Intent.createChooser(sendIntent, fragment.getString(R.string.navigation_menu_share));

        fragment.startActivity(shareIntent);

        return true;
    }

    @Override
    public final void c(Menu menu, MenuInflater inflater) {
        menu.getClass(); inflater.getClass();
        // Inflation must come first, because findItem looks up the info item among the inflated
        // entries.
        inflater.inflate(R.menu.menu_repeaterposition_fragment, menu);
        MenuItem menuInfo = menu.findItem(R.id.menu_item_info);
        menuInfo.setVisible(fragment.infoItemVisible);
    }
}
