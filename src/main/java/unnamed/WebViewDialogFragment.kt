package unnamed

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Shows a page bundled in the app's assets: the privacy statement, or the page and title given by
 * [newInstance].
 */
class WebViewDialogFragment : DialogFragment() {
    lateinit var webView: WebView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
        val title = arguments?.getInt(ARG_TITLE, 0) ?: 0
        dialog.setTitle(if (title != 0) title else R.string.privacy_button)
        dialog.setNegativeButton(R.string.close_button, CancelClickListener(this))
        val view = View.inflate(context, R.layout.webview_dialog, null)
        webView = view.findViewById(R.id.web_view)
        // With a null context the comparison is false, so light settings apply.
        val isDarkTheme = context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Algorithmic darkening is preferred; FORCE_DARK applies only where it is unsupported.
        if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            val settings = webView.settings
            // From Android 13 the framework reports the feature, but a WebView package without it
            // throws; the page then keeps its own colours.
            try {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isDarkTheme)
            } catch (e: UnsupportedOperationException) {
            }
        } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            val settings = webView.settings
            settings.forceDark = if (isDarkTheme) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
        }

        // Loads a bundled asset: the one named in the arguments, else the privacy statement.
        val asset = arguments?.getString(ARG_ASSET) ?: view.context.getString(R.string.privacy_file)
        webView.loadUrl("file:///android_asset/$asset")

        dialog.setView(view)
        return dialog.create()
    }

    override fun onDestroyView() {
        // webView is lateinit, so this relies on onCreateDialog having run first.
        webView.destroy()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "WebViewDialogFragment"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_ASSET = "arg_asset"

        /** A dialog with the given title that shows the asset page of that name. */
        @JvmStatic
        fun newInstance(@StringRes title: Int, asset: String) = WebViewDialogFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_ASSET to asset)
        }
    }
}
