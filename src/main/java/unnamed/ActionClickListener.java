/*
 * Click handler whose behaviour is chosen by a byte action code fixed at construction, with target
 * cast to the type that code expects. Code 0 shares the status text of a ConnectionDetailsActivity
 * through the system chooser. Code 1 opens a LocationPermissionDialog on a
 * LocationPermissionActivity. Every other code replaces the current screen with
 * OnboardingStep3Fragment from a ButtonDemoFragment. A target of the wrong type for its code fails
 * with a ClassCastException at click time, not at construction.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.zalriza.android.wlanapp.activities.ConnectionDetailsActivity;
import de.zalriza.android.wlanapp.permissions.LocationPermissionActivity;
import de.zalriza.android.wlanapp.permissions.LocationPermissionDialog;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 and 1 have their own cases, and every other value,
     * negative ones included, takes the default fragment branch.
     */
    public final byte action;
    public final Object target;

    public ActionClickListener(final Object target, final byte action) {
        super();
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                ConnectionDetailsActivity activity = (ConnectionDetailsActivity) target;
                int i = ConnectionDetailsActivity.defaultState;
                Intent intent = new Intent("android.intent.action.SEND");
                // The text extra is read from the activity's status view at the moment of the
                // click, so the shared text is whatever that view shows then.
                intent.putExtra("android.intent.extra.TEXT", activity.statusText.getText().toString());
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(2131886122) + " - " + activity.getString(2131886632));
                intent.addFlags(1);

                // The action is switched to SEND_MULTIPLE after the text extras are set, so the
                // chooser shares the status text together with the images in
                // ShareImageHelper.sharedUris (the tabs add them on ShareRequestEvent).
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                // Copying the shared URIs into a new ArrayList takes a snapshot for this intent,
                // so later changes to the shared collection do not alter a share already started.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(ShareImageHelper.sharedUris));
                // The wildcard type lets the chooser list targets for the mix of text and image
                // streams.
                intent.setType("*/*");
                activity.startActivity(Intent.createChooser(intent, activity.getString(2131886399)));
                return;
            case 1:
                LocationPermissionActivity permissionActivity = (LocationPermissionActivity) target;
                int k = LocationPermissionActivity.UNSET_FLAG;

                // Both branches build the same dialog under the same fragment tag and differ only
                // in the dialog type: the permission variant while fine location is not granted,
                // the service variant once it is.
                if (!permissionActivity.hasFineLocationPermission()) {
                    LocationPermissionDialog dialog = new LocationPermissionDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("arg_dialog_type", LocationPermissionDialog.DialogType.LOCATION_MORE_INFORMATION_PERMISSION);
                    dialog.setArguments(bundle);
                    dialog.show(permissionActivity.getSupportFragmentManager(), "LocationPermissionDialog");

                } else {
                    LocationPermissionDialog dialog = new LocationPermissionDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("arg_dialog_type", LocationPermissionDialog.DialogType.LOCATION_MORE_INFORMATION_SERVICE);
                    dialog.setArguments(bundle);
                    dialog.show(permissionActivity.getSupportFragmentManager(), "LocationPermissionDialog");
                }

                break;
            default:
                ButtonDemoFragment fragment = (ButtonDemoFragment) target;
                // Uses the manager that owns this fragment; the transaction below is committed
                // even after state has been saved, in which case it can be lost when the activity
                // is restored.
                FragmentManager manager = fragment.getParentFragmentManager();
                // Replaces the screen's content (the container of BaseLocationActivity.replaceFragment)
                // with step 3 and adds the transaction to the back stack, so Back returns here.
                manager.beginTransaction()
                        .replace(R.id.content, new OnboardingStep3Fragment(), "OnboardingStep3Fragment")
                        .addToBackStack(null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commitAllowingStateLoss();
        }
    }
}
