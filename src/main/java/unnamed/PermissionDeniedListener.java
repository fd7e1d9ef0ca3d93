/*
 * Dialog button listener that ends the location permission dialog with a service-denied result,
 * whichever button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import de.zalriza.android.wlanapp.permissions.LocationPermissionDialog;

public final class PermissionDeniedListener implements DialogInterface.OnClickListener {

    public final LocationPermissionDialog permissionHandler;

    public PermissionDeniedListener(LocationPermissionDialog permissionDialog) {
        this.permissionHandler = permissionDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.permissionHandler.finishWith(LocationPermissionDialog.LocationRequestResult.REQUEST_SERVICE_DENIED);
    }
}
