/*
 * Shows a confirmation dialog built from an AlertDialog with a fixed title and message. OK is
 * handled by DialogClickHandler with the argument 0, and Cancel by CancelDialogClickHandler.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ConfirmationDialogFragment : DialogFragment() {
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        var alertDialog = AlertDialog.Builder(
            requireContext()
        )

        alertDialog.setTitle(R.string.exit_product_reports_dialog_title)
        alertDialog.setMessage(R.string.exit_product_reports_dialog_message)
        alertDialog.setPositiveButton(android.R.string.ok, DialogClickHandler(this, 0))

        alertDialog.setNegativeButton(
            android.R.string.cancel,
            CancelDialogClickHandler(this)
        )

        alertDialog.setCancelable(false)

        // DialogFragment applies its own cancelable flag to the dialog it shows, so this call is
        // what keeps back presses and outside taps from dismissing it and leaves the two buttons
        // as the way out.
        setCancelable(false)

        return alertDialog.create()
    }
}
