package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/** Closes the dialog without a choice. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    private final DialogFragment dialog;

    public CancelClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
