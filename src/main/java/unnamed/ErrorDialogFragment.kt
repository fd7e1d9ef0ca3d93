package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * An error message with an OK button; title and message are string resources passed as
 * "bundle_error_title" and "bundle_error_message".
 */
class ErrorDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
        val title = args.getInt("bundle_error_title")
        if (title != 0) builder.setTitle(title)
        val message = args.getInt("bundle_error_message")
        if (message != 0) builder.setMessage(message)
        return builder.setPositiveButton(android.R.string.ok, null).create()
    }
}
