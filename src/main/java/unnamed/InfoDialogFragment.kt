package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.zalriza.android.adc.molecules.AvmButton

/**
 * Builds an AlertDialog around the inflated layout; the numeric arguments are resource ids passed
 * to the builder and button as they stand.
 */
class InfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = InfoDialogBinding.inflate(LayoutInflater.from(context))

        (binding.infoRow as LinearLayout).setOnClickListener(DialogClickListener(this, 1))
        (binding.actionButton as AvmButton).setText(2131886822)

        val builder = AlertDialog.Builder(requireContext())
        builder.f(2131886825)
            .b(2131886824)
            .g(binding.root as LinearLayout)
            .d(2131886766, null)

        return builder.a()
    }
}
