/*
 * Shows an alert dialog about available repeaters, with its title, message and OK button taken
 * from string resources. It also holds an inflated layout whose content area closes the dialog on
 * tap and whose full-list button gets its label.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.zalriza.android.adc.molecules.AvmButton

class RepeaterInfoDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogRepeaterInfoBinding.inflate(LayoutInflater.from(context))
        (binding.contentLayout as LinearLayout).setOnClickListener { dismiss() }
        (binding.fullListButton as AvmButton).setText(R.string.onboarding_step4_info_view_full_list_btn)
        // The OK button has a null listener, and AlertDialog dismisses itself after a button tap.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.available_repeaters_title)
            .setMessage(R.string.onboarding_step4_info_text)
            .setView(binding.rootLayout as LinearLayout)
            .setPositiveButton(R.string._generic_button_okay, null)
            .create()
    }
}
