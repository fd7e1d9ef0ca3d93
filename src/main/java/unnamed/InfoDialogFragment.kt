/*
 * Builds an alert dialog with a title, a message, a custom view from InfoDialogBinding and a
 * positive button, and a click on the info row dismisses it.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.zalriza.android.adc.molecules.AvmButton

class InfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated without a parent and is attached to the dialog later by setView.
        val binding = InfoDialogBinding.inflate(LayoutInflater.from(context))

        // A tap on the info row closes the dialog.
        (binding.infoRow as LinearLayout).setOnClickListener(DismissClickListener(this))
        (binding.actionButton as AvmButton).setText(2131886822)

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(2131886825)
            .setMessage(2131886824)
            .setView(binding.root)
            .setPositiveButton(2131886766, null)

        return builder.create()
    }
}
