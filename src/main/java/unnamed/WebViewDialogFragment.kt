package unnamed

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

class WebViewDialogFragment : DialogFragment() {
    lateinit var webView: WebView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(R.string.privacy_button)
        dialog.setNegativeButton(R.string.close_button, WebViewDismissListener(this))
        val view = View.inflate(context, R.layout.webview_dialog, null)
        webView = view.findViewById(R.id.web_view)
        // With a null context the comparison is false, so light settings apply.
        val isDarkTheme = context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Algorithmic darkening is preferred; FORCE_DARK applies only where it is unsupported.
        if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            val settings = webView.settings
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isDarkTheme)
        } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            val settings = webView.settings
            settings.forceDark = if (isDarkTheme) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
        }

        // Loads a bundled asset whose file name is the app_id string.
        webView.loadUrl("file:///android_asset/" + view.context?.getString(R.string.app_id))

        dialog.setView(view)
        return dialog.create()
    }

    override fun onDestroyView() {
        // webView is lateinit, so this relies on onCreateDialog having run first.
        webView.destroy()
        super.onDestroyView()
    }
}
