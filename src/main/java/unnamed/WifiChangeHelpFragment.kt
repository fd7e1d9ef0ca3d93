package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.zalriza.android.wlanapp.R

/**
 * Explains how to switch to another Wi-Fi network in the system settings.
 */
class WifiChangeHelpFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_wifi_change_help_title)
            .setMessage(R.string.dialog_wifi_change_help_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
