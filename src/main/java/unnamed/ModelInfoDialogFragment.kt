/*
 * Shows an alert dialog with only an OK button. Its message comes from PermissionStatusHelper,
 * built from the supported-versions string array and the model name and mesh flag read from the
 * fragment arguments.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ModelInfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        // The default covers a missing key, and the elvis covers a null arguments bundle.
        val modelName = arguments?.getString("modelName", "N/A") ?: "N/A" // Default to "N/A" if null
        // Reads the key "isMeshProduct"; when that key is absent, the flag is false.
        val isMeshProduction = arguments?.getBoolean("isMeshProduct", false) ?: false // Default to false if null

        builder.setTitle(R.string.why_pm_insights)
            .setMessage(PermissionStatusHelper.getProductVersionHighlights(resources.getStringArray(R.array.device_supported_versions_array), modelName, isMeshProduction))
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }

        return builder.create()
    }
}
