/*
 * Acts on the host fragment according to kind, whichever dialog button was pressed. Kind 0
 * finishes a location permission dialog with a denied result. Any other kind tells the support
 * view model it is no longer visible, then closes the bottom sheet.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import de.zalriza.android.wlanapp.permissions.LocationPermissionDialog;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final DialogFragment host;

    public PermissionDialogClickListener(DialogFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte kind = this.kind;
        DialogFragment host = this.host;
        switch (kind) {
            case 0:
                // For kind 0 the host must be a LocationPermissionDialog, or a ClassCastException
                // is thrown.
                LocationPermissionDialog permissionGranter = (LocationPermissionDialog) host;
                permissionGranter.finishWith(LocationPermissionDialog.LocationRequestResult.REQUEST_PERMISSION_DENIED);
                return;
            default:
                SupportBottomSheet bottomSheet = (SupportBottomSheet) host;
                SupportBinding binding = bottomSheet.binding().content;
                // A null binding content throws here, before its view model is read.
                binding.getClass();
                SupportDataViewModel viewModel = binding.viewModel;
                // The view model is optional; the sheet still closes without it.
                if (viewModel != null) {
                    viewModel.onVisibilityChanged(false);
                }
                bottomSheet.close();
                return;
        }
    }
}
