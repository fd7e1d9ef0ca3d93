/*
 * Builds an alert dialog whose message is the entry Utility.findEntryByProduct selects from a
 * string array, using the "modelName" and "isMeshProduct" arguments; the OK button only dismisses
 * it.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ModelInfoDialogFragment2 : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        // Both a missing arguments bundle and a missing key give "N/A" and false.
        val productId = arguments?.getString("modelName", "N/A") ?: "N/A"
        val isMeshProduct = arguments?.getBoolean("isMeshProduct", false) ?: false

        builder.setTitle(2131887008)
        builder.setMessage(Utility.findEntryByProduct(resources.getStringArray(2130903058), productId, isMeshProduct) as CharSequence)
        builder.setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ -> dismiss() })

        return builder.create()
    }
}
