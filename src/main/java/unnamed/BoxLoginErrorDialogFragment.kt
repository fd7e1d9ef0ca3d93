/*
 * Builds an alert dialog whose title and message come from the TITLE_ARG and MESSAGE_ARG
 * arguments, or from string resources when no arguments are set; the negative button calls the
 * listener found in onCreate.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class BoxLoginErrorDialogFragment : DialogFragment() {

	var listener: BoxLoginErrorDialogListener? = null
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

		val builder = AlertDialog.Builder(requireContext())
		val errorDialogTitle1: String? = context?.getString(R.string.Login)
		val errorDialogMessage1: String? = context?.getString(R.string.AuthenticationFailed)
		// If arguments are set but a key is absent, getString gives null; the resource text is
		// used only when there is no bundle at all.
		val errorDialogTitle = if (arguments != null) requireArguments().getString(TITLE_ARG) else errorDialogTitle1
		val errorDialogMessage = if (arguments != null) requireArguments().getString(MESSAGE_ARG) else errorDialogMessage1
		builder.setTitle(errorDialogTitle)
		builder.setMessage(errorDialogMessage)
		// Passing null leaves the OK button with no action beyond dismissing the dialog.
		builder.setPositiveButton(android.R.string.ok, null)
		builder.setNegativeButton(R.string.busy_shake_to_create_bug_report) { dialog: DialogInterface?, _: Int ->
			listener?.onErrorDialogConfirmed()
		}
		return builder.create()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The listener is looked up among the fragments of the parent fragment manager
		val listenerParent = parentFragmentManager.fragments.firstOrNull { it is BoxLoginErrorDialogListener } as BoxLoginErrorDialogListener?
		if (listenerParent != null) {
			this.listener = listenerParent
		} else {
			// If several fragments implement the listener, the first in list order receives the
			// callback.
			throw IllegalStateException("A fragment higher up in the hierarchy must implement #BoxLoginErrorDialogListener!")
		}
	}

	companion object {
		private const val TITLE_ARG = "TITLE_ARG"
		private const val MESSAGE_ARG = "MESSAGE_ARG"
	}
}
