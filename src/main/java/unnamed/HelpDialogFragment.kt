/*
 * Builds the help alert dialog from a fixed title and message, the content view of an inflated
 * HelpDialogBinding, and a button text set on the binding's button.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.zalriza.android.adc.molecules.AvmButton

class HelpDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBinding = HelpDialogBinding.inflate(LayoutInflater.from(context))
        dialogBinding.root.setOnClickListener(DismissClickListener(this))
        (dialogBinding.button as AvmButton).setText(R.string.contact_info_submit)
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(R.string.what_does)
        dialog.setMessage(R.string.what_does_message)
        dialog.setView(dialogBinding.content)
        // A null listener still closes the dialog, since AlertDialog buttons dismiss on click.
        dialog.setNegativeButton(R.string.ok_button, null)
        return dialog.create()
    }
}
