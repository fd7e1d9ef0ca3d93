package privacy

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import de.zalriza.android.wlanapp.R

/**
 * The data protection statement (the bundled privacy page, layout analytics_dialog) with the choice
 * whether anonymous usage statistics may be recorded. A change of that choice is stored as the
 * tracking opt-out setting at once and reported to the opener under "analyticsCheckBoxRequestKey"
 * (only [RESULT_ANALYTICS_SERVICE]: the app asks no other consent here); closing the dialog is
 * reported under "analyticsDialogClosedRequestKey".
 */
class DataProtectionStatementDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val view = View.inflate(context, R.layout.analytics_dialog, null)
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val optOutKey = getString(R.string.pref_key_privacy_tracking_opt_out)

        val checkBox = view.findViewById<CheckBox>(R.id.analytics_checkbox)
        // Set before the listener is attached, so showing the dialog neither stores nor reports.
        checkBox.isChecked = !preferences.getBoolean(optOutKey, false)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean(optOutKey, !isChecked).apply()
            parentFragmentManager.setFragmentResult(
                "analyticsCheckBoxRequestKey", bundleOf(RESULT_ANALYTICS_SERVICE to isChecked)
            )
        }

        val webView = view.findViewById<WebView>(R.id.privacy_webview)
        webView.loadUrl("file:///android_asset/" + getString(R.string.privacy_file))

        return AlertDialog.Builder(context)
            .setTitle(R.string.privacy_statement_title)
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isAdded) {
            parentFragmentManager.setFragmentResult("analyticsDialogClosedRequestKey", Bundle())
        }
    }

    companion object {
        const val RESULT_EULA_ACCEPTED = "result_eula_accepted"
        const val RESULT_CRASH_SERVICE = "result_crash_service"
        const val RESULT_ANALYTICS_SERVICE = "result_analytics_service"
    }
}
