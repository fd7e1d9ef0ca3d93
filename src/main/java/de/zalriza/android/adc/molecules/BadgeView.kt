/*
 * Shows a badge value as an image: one ImageView inside this FrameLayout gets a new drawable on
 * each setText call. The drawable is chosen by the style, which is read from XML attributes before
 * the initial "0" is shown.
 */
package de.zalriza.android.adc.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import de.zalriza.android.wlanapp.R
import unnamed.ConnectedDevicesBadgeDrawable
import unnamed.MeshedDevicesBadgeDrawable
import unnamed.TextBadgeDrawable

/**
 * Wrapper around [ImageView] that shows a badge text as an image, drawn according to its [Style].
 */
class BadgeView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    var style = Style.DEFAULT
    val imageView: ImageView = ImageView(context, attributeSet).also(::addView)

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.BadgeView).apply {
            // The stored integer is taken as a Style ordinal; without the attribute it is 0, which
            // gives DEFAULT.
            style = Style.values()[getInt(R.styleable.BadgeView_adcBadgeStyle, 0)]
            recycle()
        }

        // set initial state
        setText("0")
    }

    fun setText(badgeText: String) {
        when (style) {
            BadgeView.Style.DEFAULT -> imageView.setImageDrawable(
                TextBadgeDrawable(context, badgeText, null)
            )
            // Both device styles need a count, so non-numeric text such as "" or "3a" becomes 0.
            BadgeView.Style.CONNECTED_DEVICES -> imageView.setImageDrawable(
                ConnectedDevicesBadgeDrawable(context, badgeText.toIntOrNull() ?: 0)
            )
            BadgeView.Style.MESHED_DEVICES -> imageView.setImageDrawable(
                MeshedDevicesBadgeDrawable(context, badgeText.toIntOrNull() ?: 0)
            )
        }
    }

    enum class Style {
        DEFAULT, CONNECTED_DEVICES, MESHED_DEVICES
    }

    companion object {
        @JvmStatic
        fun updateText(view: BadgeView, badgeText: String?) {
            // Null becomes an empty string rather than being passed on.
            view.setText(badgeText ?: "")
        }
    }
}
