/*
 * A preference with a fixed layout whose ComposeView shows MultiBoxEntry bound to a
 * LazyStateViewModel. The state object is created once per preference and passed to every
 * composition, so rebinding the row reuses the same instance.
 */
package de.zalriza.android.adc.preferences.screen

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import unnamed.LazyStateViewModel

/**
 * Requires a non-null AttributeSet and passes the platform preferenceStyle as the default style
 * attribute.
 */
class MultiBoxEntryPreference(context: Context, attributeSet: AttributeSet) : Preference(
    context,
    attributeSet,
    android.R.attr.preferenceStyle,
    0
) {
    val state = LazyStateViewModel()
    init {
        layoutResource = R.layout.preference_multibox_entry
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Clickable is cleared after super's binding, so the row itself does not take taps.
        holder.itemView.let { view ->
            view.isClickable = false

                view.findViewById<ComposeView>(R.id.preference_composable).setContent{
                    MultiBoxEntry( state, Modifier.fillMaxWidth())
                }
        }
    }
}
