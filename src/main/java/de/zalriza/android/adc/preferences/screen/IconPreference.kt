/*
 * A preference whose row is drawn by the ContentItem composable, with its icon, color, show flag
 * and label read from XML. The setters call notifyChanged, so later changes rebind the row.
 * Construction fails without an icon resource, and binding fails without the ComposeView.
 */
package de.zalriza.android.adc.preferences.screen

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import unnamed.PreferenceAttributes

class IconPreference(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {

    @DrawableRes
    var iconResId: Int = 0
        set(value) {
            field = value
            notifyChanged()
        }

    /**
     * This initial value is replaced in init by the XML color or, when that is absent, by the
     * adc_default_icon color.
     */
    @ColorInt
    var iconColor: Int = 4146764
        set(value) {
            field = value
            notifyChanged()
        }
    var showIcon: Boolean = false
        set(value) {
            field = value
            notifyChanged()
        }
    var label: String = String()
        set(value) {
            field = value
            notifyChanged()
        }

    val composeViewId = R.id.preference_composable

    init {
        val defaultLabelColorInt = context.getColor(R.color.adc_default_icon)
        // The indices in PreferenceAttributes.ICON are 0 for the show flag, 1 for color, 2 for the
        // icon resource and 3 for the label. A missing label becomes an empty string.
        context.obtainStyledAttributes(attrs, PreferenceAttributes.ICON).let { ta ->
            iconResId = ta.getResourceId(2, 0)
            iconColor =
                ta.getColor(1, defaultLabelColorInt)
            showIcon = ta.getBoolean(0, false)
            label = ta.getString(3) ?: ""
            ta.recycle()
        }
        // getResourceId yields 0 when the icon attribute is absent, so such a preference throws
        // IllegalArgumentException at inflation.
        require(iconResId != 0) { "IconPreference without app:prevIconId element" }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // findViewById returns null when the layout lacks the view, and the elvis then throws
        // instead of drawing nothing.
        holder.itemView.findViewById<ComposeView>(composeViewId)?.setContent {
            ContentItem(
                Modifier
                    .fillMaxWidth())
        }
            ?: throw IllegalArgumentException("IconPreference without app:layout element")
    }
}
