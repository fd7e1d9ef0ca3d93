/*
 * Dialog button listener that, on click, reports the stored key and ReleaseRecord to the
 * fragment's current certificate callbacks: trusted when dismissAfter is true, rejected otherwise.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final boolean dismissAfter;
    public final SslCertificateDialogFragment callbacks;
    public final String key;
    public final ReleaseRecord payload;

    public CallbackClickListener(boolean dismissAfter, SslCertificateDialogFragment callbacks, String key, ReleaseRecord payload) {
        this.dismissAfter = dismissAfter;
        this.callbacks = callbacks;
        this.key = key;
        this.payload = payload;
    }



    @Override
    public void onClick(DialogInterface p1, int p2) {
        // Callbacks are read from the fragment at click time, not captured at construction, so the
        // listener follows whatever the fragment holds then.
        SslCertificateDialogFragment.SslCertificateDialogCallbacks sslListener = this.callbacks.getCallbacks();
        boolean closeAfterwards = this.dismissAfter;
        String certHost = this.key;
        ReleaseRecord sslError = this.payload;
        if (closeAfterwards) {
            // callbacks is set in onAttach; a listener without it is a lifecycle error.
            if (sslListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                // Never reached, since the Intrinsics call always throws; a null callbacks object
                // ends the click with UninitializedPropertyAccessException instead of a report.
                throw null;
            }
            sslListener.onCertificateTrusted(certHost, sslError);
        } else {
            if (sslListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            sslListener.onCertificateRejected(certHost, sslError);
        }
    }
}
