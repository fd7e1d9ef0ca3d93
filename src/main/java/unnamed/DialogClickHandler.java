/*
 * Click listener shared by two dialogs and chosen by switching_field: 0 handles a
 * ConfirmationDialogFragment by posting a fragment result and dismissing it, and any other value
 * only dismisses a ModelInfoDialogFragment. The clicked button index is ignored, so every button
 * wired to one instance behaves the same.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import kotlin.Pair;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Must match the host's actual type, because onClick casts host according to this value.
     */
    public final byte switching_field;
    public final DialogFragment host;

    public DialogClickHandler(DialogFragment confirmationDialogFragment, byte b) {
        this.switching_field = b;
        this.host = confirmationDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        switch (this.switching_field) {
            case 0:
                final DialogFragment confirmationDialogFragment = (ConfirmationDialogFragment) this.host;
                // The host receives resultBundleKey = 0 under resultKey, then the dialog closes.
                confirmationDialogFragment.getParentFragmentManager().setFragmentResult("resultKey",
                        BundleKt.bundleOf(new Pair<>("resultBundleKey", 0)));
                confirmationDialogFragment.dismiss();
                break;
            // Any value other than 0 casts host to ModelInfoDialogFragment; a different host type
            // throws ClassCastException.
            default:
                ((ModelInfoDialogFragment) this.host).dismiss();
                break;
        }
    }
}
