/*
 * A preference that renders its row as Compose content and keeps the button type, style and icon
 * as properties. Each setter calls notifyChanged, so a changed value rebinds the row, and
 * onBindViewHolder redraws the ComposeView with the current values.
 */
package de.zalriza.android.adc.preferences.screen

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import unnamed.ButtonStyle
import unnamed.ButtonStyles
import unnamed.ButtonType
import unnamed.PreferenceAttributes

class ButtonPreference(context: Context, attributeSet: AttributeSet? = null) : Preference(context, attributeSet) {
    var buttonType: ButtonType = ButtonType.None
        set(value) {
            field = value
            notifyChanged()
        }
    var buttonStyle: ButtonStyle = ButtonStyles.FilledSecondaryButtonS
        set(value) {
            field = value
            notifyChanged()
        }

    var iconResId: Int? = 0
        set(value) {
            field = value
            notifyChanged()
        }

    init {
        context.obtainStyledAttributes(attributeSet, PreferenceAttributes.BUTTON).run {
            // The indices in PreferenceAttributes.BUTTON are 0 for size, 1 for icon and 2 for
            // type. The type is used as an ordinal into ButtonType.values().
            buttonType = ButtonType.values()[this.getInt(2,0)]
            iconResId = this.getResourceId(1, 0)
            // The size maps 0 to S and 2 to L, and every other value, such as 1, to M.
            buttonStyle = when (this.getInt(0,0)) {
                0 -> ButtonStyles.FilledSecondaryButtonS
                2-> ButtonStyles.FilledSecondaryButtonL
                else -> ButtonStyles.FilledSecondaryButtonM
            }
            // getResourceId returns 0 when the icon attribute is absent, so 0 (or less) is turned
            // into null, meaning no icon.
            iconResId?.let {id ->
                if (id<=0) iconResId = null
            }
            recycle()
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The inflated layout must contain a ComposeView with id preference_composable.
        holder.itemView.findViewById<ComposeView>(R.id.preference_composable)
            .setContent {
                ButtonR(Modifier.fillMaxWidth())
            }
    }
}
