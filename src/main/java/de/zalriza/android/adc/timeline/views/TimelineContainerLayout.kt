/*
 * Pads both sides so that a column of the styled timelineColumnWidth sits centered across the
 * display width. Clipping is turned off so children can draw into that padding.
 */
package de.zalriza.android.adc.timeline.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import de.zalriza.android.wlanapp.R

/**
 * Container that centers its content.
 */
class TimelineContainerLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    init {
        clipChildren = false
        clipToPadding = false

        if (!isInEditMode) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TimelineContainerLayout, 0, 0)
            val columnWidth = ta.getDimensionPixelSize(R.styleable.TimelineContainerLayout_timelineColumnWidth, 0)
            // The padding uses the display width, not this view's width. For example, a 1080 px
            // display and a 600 px column give 240 px on each side, and a column wider than the
            // display gives 0.
            val centerVerticallyInMiddle = Math.max((resources.displayMetrics.widthPixels - columnWidth) / 2, 0)
            setPadding(centerVerticallyInMiddle, 0, centerVerticallyInMiddle, 0)
            ta.recycle()
        }
    }
}
