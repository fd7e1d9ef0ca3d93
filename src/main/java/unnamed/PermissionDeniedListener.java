package unnamed;

import android.content.DialogInterface;

import de.zalriza.android.wlanapp.permissions.PermissionHelper;

/**
 * Any button of the dialog reports the request as REQUEST_SERVICE_DENIED; the button index is
 * ignored.
 */
public final class PermissionDeniedListener implements DialogInterface.OnClickListener {

    public final PermissionHelper permissionHandler;

    public PermissionDeniedListener(PermissionHelper permissionHelper) {
        this.permissionHandler = permissionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.permissionHandler.onRequestResult(PermissionHelper.RequestResult.REQUEST_SERVICE_DENIED);
    }
}
