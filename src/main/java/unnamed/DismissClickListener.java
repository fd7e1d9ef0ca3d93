package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** A tap on the view closes the dialog fragment that shows it. */
public final class DismissClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public DismissClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
