/*
 * A settings entry with a fixed title and summary that, when tapped, shows ThemeChooserDialog
 * through the hosting activity's fragment manager.
 */
package de.zalriza.android.adc.preferences.apptheme

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import de.zalriza.android.wlanapp.R
import unnamed.ThemeChooserDialog

class AppThemePreference(context: Context, attributeSet: AttributeSet?) :
    Preference(context, attributeSet) {
    init {
        title = context.getString(R.string.app_style)
        summary = context.getString(R.string.app_style_description)
        isIconSpaceReserved = false
    }
    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException on click.
     */
    override fun onClick() {
        (context as FragmentActivity).supportFragmentManager.also { fm ->
            ThemeChooserDialog().show(fm, "AppThemeChooserDialogFragment")
        }
    }
}
