/*
 * A preference whose summary is built once at construction from three string resources, the first
 * formatted with the installed app's version name.
 */
package de.zalriza.android.adc.preferences

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import androidx.preference.Preference
import de.zalriza.android.wlanapp.R

class VersionPreference(context: Context, attributeSet: AttributeSet?) : Preference(context, attributeSet) {
    init {
        val packInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        val adc = context.getString(R.string.version, packInfo?.versionName ?: "")
        val farewell = context.getString(R.string.farewell)
        val credit = context.getString(R.string.note_avm)
        // trimIndent removes the shared indentation and the blank first and last lines, so the
        // summary ends up as exactly three lines.
        summary = """
            $adc
            $farewell
            $credit
            """.trimIndent()
    }
}
