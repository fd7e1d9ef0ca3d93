package de.zalriza.fundamentals.timeline.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import fundamentalsresources.Styleables

import kotlin.math.max

/**
 * Layout that pads both sides so that an item of the configured size sits in the horizontal center of the screen.
 */
class TimelineContainerLayout(
    context: Context,
    attributeSet: AttributeSet
) :
    RelativeLayout(context, attributeSet) {
    init {
        // children may draw outside their own bounds
        clipChildren = false
        // content may draw into the padding area instead of being clipped at it
        clipToPadding = false
        // In the layout editor, attributes are not read and no padding is set.
        if (!isInEditMode) {
            val typedArray =
                context.obtainStyledAttributes(
                    attributeSet,
                    Styleables.TimelineContainerLayout,
                    0,
                    0
                )
            val itemSize =
                typedArray.getDimensionPixelSize(Styleables.TimelineContainerLayout_itemSize, 0)
            // This uses the screen width, not this layout's width. With a 1080 px screen and a 200
            // px item, each side gets 440 px. An item wider than the screen gives 0.
            val padding = max((resources.displayMetrics.widthPixels - itemSize) / 2, 0)
            setPadding(padding, 0, padding, 0)
            typedArray.recycle()
        }
    }
}
