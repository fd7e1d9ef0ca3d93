/*
 * Supplies the dialog set by the caller in the dialog field, or else a cached AlertDialog built on
 * first need. Cancellation is forwarded to cancelListener when one is set.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;

    public AlertDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A dialog set by the caller is returned as is, and showsDialog is left unchanged.
        // Otherwise showsDialog is turned off and alertDialog is reused or, on the first call,
        // built empty from the activity and stored, so later calls return the same instance. The
        // activity goes through Preconditions.checkNotNull first.
        Dialog dialogCreate = this.dialog;
        if (dialogCreate == null) {
            setShowsDialog(false);
            dialogCreate = this.alertDialog;
            if (dialogCreate == null) {
                Activity activity = getActivity();
                Preconditions.checkNotNull(activity);
                AlertDialog alertDialogCreate = new AlertDialog.Builder(activity).create();
                this.alertDialog = alertDialogCreate;
                dialogCreate = alertDialogCreate;
            }
        }
        return dialogCreate;
    }

    public AlertDialogFragment(int i) {}
}
