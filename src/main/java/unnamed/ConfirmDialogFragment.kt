/*
 * Shows an alert with the device reboot confirmation title and text and a single OK button.
 * Pressing OK posts a result bundle to the parent fragment manager and then closes the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Asks for confirmation and reports it as a fragment result under [RequestKey.KEY].
 */
internal class ConfirmDialogFragment : DialogFragment(), DialogInterface.OnClickListener {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.device_details_reboot_confirm_title)
            .setMessage(R.string.device_details_reboot_confirm_text)
            .setPositiveButton(android.R.string.ok, this)
            .create()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The host must listen under RequestKey.KEY on the parent fragment manager, and the bundle
        // carries RESULT_CONFIRMED (2) under RESULT_BUNDLE_KEY. The which argument is not checked,
        // because only the positive button has this listener. Closing the dialog any other way
        // posts no result.
        parentFragmentManager.setFragmentResult(
            RequestKey.KEY,
            bundleOf(RequestKey.RESULT_BUNDLE_KEY to RequestKey.RESULT_CONFIRMED)
        )
        dismiss()
    }

    // Keys under which the host fragment receives the result.
    object RequestKey {
        const val KEY = "resultKey"

        const val RESULT_CONFIRMED = 2

        const val RESULT_BUNDLE_KEY = "resultBundleKey"
    }

}
