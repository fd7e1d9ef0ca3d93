package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.zalriza.android.wlanapp.activities.ConnectionDetailsActivity;
import de.zalriza.android.wlanapp.permissions.LocationPermissionActivity;
import de.zalriza.android.wlanapp.permissions.LocationPermissionDialog;

/**
 * One listener class serves three screens. The action picks both the behaviour and the expected
 * target type.
 */
public final class ActionClickListener implements View.OnClickListener {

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
                // The target must match the action: 0 needs ConnectionDetailsActivity, 1 needs
                // LocationPermissionActivity, and any other value needs ButtonDemoFragment. A
                // mismatched pair throws ClassCastException.
                // The activity builds the share (status text and the table's picture, ACTION_SEND_MULTIPLE).
                ((ConnectionDetailsActivity) target).shareDetails();
                return;
            case 1:
                LocationPermissionActivity permissionActivity = (LocationPermissionActivity) target;
                int k = LocationPermissionActivity.UNSET_FLAG;

                // Without fine location permission, the dialog explains the permission; with it,
                // the dialog explains the location service. Both use the same fragment tag.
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
