/*
 * Builds a non-cancelable certificate-error dialog from required fragment arguments (box id and
 * fingerprint) and optional ones (temp-trust flag and error message). The host must implement
 * SslCertificateDialogCallbacks, and this is checked when the fragment attaches. The continue
 * button gets a CallbackClickListener built from the flag, this fragment, the box id and the
 * fingerprint; cancel only closes the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment

class SslCertificateDialogFragment : DialogFragment() {
    /**
     * Set in onAttach to the host context; it stays null only before attach.
     */
    var callbacks: SslCertificateDialogCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the callbacks fails right away, not later
        // when a button is clicked.
        if (context !is SslCertificateDialogCallbacks) {
            throw ClassCastException("$context must implement SslCertificateDialogCallbacks")
        } else {
            callbacks = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arg = this@SslCertificateDialogFragment.arguments
        // Arguments, box id and fingerprint are all required; each missing one throws an
        // IllegalStateException instead of building a dialog.
        return if (arg == null) {
            error("Arguments must not be null. Seems like you did not use newInstance to create this fragment")
        } else {
            val boxId = arg.getString("certificate_error_extra_box_id")
            if (boxId == null) {
                error("boxId must not be null")
            } else {
                // BundleCompat reads a typed Parcelable the same way on old and new API levels.
                val fingerprint = BundleCompat.getParcelable(arg, "certificate_error_extra_fingerprint", ReleaseRecord::class.java)
                if (fingerprint == null) {
                    error("CertificateFingerprint must not be null")
                } else {
                    val sha1Fingerprint = fingerprint.value
                    // When the key is absent, temporary trust counts as allowed.
                    val canTempTrust = arg.getBoolean(
                        "certificate_error_extra_temp_trust",
                        true,
                    )
                    val errorMessage = arg.getString("certificate_error_extra_error_message")
                    // Both null and "" select the message that carries only the fingerprint; a
                    // non-empty message selects the one that also shows the cause.
                    val certError = if (errorMessage.isNullOrEmpty()) {
                        getString(R.string.webview_cert_error_dialog_message, sha1Fingerprint)
                    } else {
                        getString(
                            R.string.webview_cert_error_dialog_message_with_cause,
                            errorMessage,
                            sha1Fingerprint,
                        )
                    }
                    // The back button and taps outside the dialog do not dismiss it, so the user
                    // must pick a button.
                    isCancelable = false

                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(R.string.webview_cert_error_dialog_title)
                    builder.setMessage(certError)
                    builder.setPositiveButton(
                        getString(R.string.certificate_dialog_option_continue),
                        CallbackClickListener(
                            canTempTrust,
                            this@SslCertificateDialogFragment,
                            boxId,
                            fingerprint,
                        ),
                    )
                    // A null listener means cancel just dismisses the dialog, with no call to the
                    // callbacks.
                    builder
                        .setNegativeButton(
                            android.R.string.cancel,
                            null,
                        )
                    isCancelable = false

                    builder.create()
                }
            }
        }
    }

    /**
     * The host activity or context must implement this; onAttach casts the context to it.
     */
    interface SslCertificateDialogCallbacks {
        fun onCertificateTrusted(boxId: String, certificateFingerprint: ReleaseRecord)

        fun onCertificateRejected(boxId: String, certificateFingerprint: ReleaseRecord)
    }
}
