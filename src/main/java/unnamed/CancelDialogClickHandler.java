package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/** Cancel button of a confirmation dialog: closes the dialog without sending a result. */
public final class CancelDialogClickHandler implements DialogInterface.OnClickListener {
    public final DialogFragment host;

    public CancelDialogClickHandler(DialogFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        host.dismiss();
    }
}
