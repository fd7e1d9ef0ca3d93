package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.zalriza.android.wlanapp.R

/**
 * Explains how to switch to another Wi-Fi network in the system settings. "Don't show again"
 * turns the help off for good (WifiConnector.Settings).
 */
class WifiChangeHelpFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_wifi_change_help_title)
            .setMessage(R.string.dialog_wifi_change_help_message)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(R.string.dialog_wifi_change_help_dont_show) { _, _ -> PreferenceHelper.PreferenceUtils.savePreference(false, KEY_SHOW_HELP) }
            .create()

    companion object {
        /** Preference key of the setting whether the main screen shows this help. */
        const val KEY_SHOW_HELP = "show_wifi_change_help"
    }
}
