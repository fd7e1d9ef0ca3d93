/*
 * Dialog with three radio buttons for the app theme. It preselects the button for the mode stored
 * in the app's theme preferences and passes later checks to ThemeChangeListener. Back and outside
 * taps do not close it; the Cancel button goes to CancelClickListener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ThemeChooserDialog : DialogFragment() {
    private var binding: ThemeChooserBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ThemeChooserBinding.inflate(layoutInflater)
        this.binding = binding

        return AlertDialog.Builder(requireContext()).apply {
            setView(binding.root)
            this@ThemeChooserDialog.isCancelable = false
            setNegativeButton(android.R.string.cancel, CancelClickListener(this@ThemeChooserDialog))

            val context = this@ThemeChooserDialog.context
            // The preferences file name adds _APP_THEME_PREFERENCES to the package name, e.g.
            // "com.example_APP_THEME_PREFERENCES". With no context, prefs is null and the default
            // mode is used.
            val prefs = context?.getSharedPreferences("${context?.applicationContext?.packageName}_APP_THEME_PREFERENCES",
                Context.MODE_PRIVATE
            )

            // The group is cleared and preselected before its listener is attached, so the
            // preselection does not count as a theme change.
            binding.radioGroup.clearCheck()
            // valueOf throws IllegalArgumentException if the stored string matches no AppThemeMode.
            when (AppThemeState.AppThemeMode.valueOf(prefs?.getString("app_theme_state", "DEFAULT_MODE_FROM_ANDROID_SETTINGS") ?: "DEFAULT_MODE_FROM_ANDROID_SETTINGS")) {
                AppThemeState.AppThemeMode.DEFAULT_MODE_FROM_ANDROID_SETTINGS -> {
                    binding.firstButton.isChecked = true
                }

                AppThemeState.AppThemeMode.DARK_MODE -> {
                    binding.secondButton.isChecked = true
                }

                AppThemeState.AppThemeMode.LIGHT_MODE -> {
                    binding.thirdButton.isChecked = true
                }
            }
            binding.radioGroup.setOnCheckedChangeListener(ThemeChangeListener(this@ThemeChooserDialog))
        }.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding so the dialog keeps no reference to its views after destruction.
        binding = null
    }
}
