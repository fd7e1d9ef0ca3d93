/*
 * A preference that fills its row with the FritzBoxRows composable and holds a
 * LazyStateHolderViewModel created once per preference instance.
 */
package de.zalriza.android.adc.preferences.screen

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import unnamed.LazyStateHolderViewModel

class FritzBoxPreference(context: Context, attributeSet: AttributeSet?) : Preference(context, attributeSet) {
    val state = LazyStateHolderViewModel()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Clickability is turned off after super.onBindViewHolder, which sets it from the
        // selectable state, so the row itself does not react to taps.
        holder.itemView.let { view ->
            view.isClickable = false

            view.findViewById<ComposeView>(R.id.preference_composable).setContent {
                FritzBoxRows()
            }
        }
    }
}
