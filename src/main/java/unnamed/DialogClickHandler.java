package unnamed;

import android.content.DialogInterface;

/**
 * One listener class serves two dialogs; switching_field chooses the behavior.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte switching_field;
    public final androidx.fragment.app.d host;

    public DialogClickHandler(androidx.fragment.app.d confirmationDialogFragment, byte b) {
        this.switching_field = b;
        this.host = confirmationDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        switch (this.switching_field) {
            case 0:
                final androidx.fragment.app.d confirmationDialogFragment = (ConfirmationDialogFragment) this.host;
                final Pair2[] pair2Arr = new Pair2[1];
                // A one-entry pair of resultBundleKey to 0 is passed to fb4 with resultKey before
                // I() is called.
                pair2Arr[0] = new Pair2("resultBundleKey", 0);
                fb4.C(fb4.g(pair2Arr), confirmationDialogFragment, "resultKey");
                confirmationDialogFragment.I();
                break;
            // Any value other than 0 casts host to ModelInfoDialogFragment2; a different host type
            // throws ClassCastException.
            default:
                ((ModelInfoDialogFragment2) this.host).I();
                break;
        }
    }
}
