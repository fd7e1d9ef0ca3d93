package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.zalriza.android.wlanapp.R

/**
 * Tells that Wi-Fi is off; the positive button opens the system's Wi-Fi settings.
 */
class WifiDisabledFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_wifi_disabled_title)
            .setMessage(R.string.dialog_wifi_disabled_message)
            .setPositiveButton(R.string.dialog_wifi_disabled_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
