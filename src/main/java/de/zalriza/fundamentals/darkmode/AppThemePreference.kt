/*
 * A preference set up from shared string resources whose k0 override shows the app theme chooser
 * dialog through the hosting activity's fragment manager.
 */
package de.zalriza.fundamentals.darkmode

import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference

import appthemedialog.AppThemeChooserDialogFragment

import fundamentalsresources.StringResources

class AppThemePreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    init {
        Q0(StringResources.appThemePreferenceTitle)
        N0(StringResources.appThemePreferenceSummary)
        H0(false)
    }

    override fun k0() {
        super.k0()
        (context as FragmentActivity).supportFragmentManager.let {
            AppThemeChooserDialogFragment().show(it, "AppThemeChooserDialogFragment")
        }
    }
}
