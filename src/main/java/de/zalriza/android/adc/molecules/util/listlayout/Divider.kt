/*
 * A FrameLayout that draws one horizontal divider line, with a start inset that depends on the
 * ButtonType given in XML. The type is read first and the typed array is recycled. Only then is a
 * colored child view, sized from dimension resources, added.
 */
package de.zalriza.android.adc.molecules.util.listlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import de.zalriza.android.wlanapp.R
import unnamed.ButtonType

class Divider(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.Divider)
        // The stored integer is used as an ordinal into ButtonType.values(). The default 0 picks
        // the first constant, and an index past the last constant throws.
        val buttonType = ButtonType.values()[attributes.getInt(R.styleable.Divider_dividerButtonType, 0)]
        attributes.recycle()

        // When marginResId() returns null, no child is added and the layout stays empty.
        buttonType.marginResId()?.let { id ->
            val dividerMargin = resources.getDimension(id).toInt()
            val dividerHeight = resources.getDimension(R.dimen.adc_divider_height).toInt()
            addView(
                View(context).apply {
                    setBackgroundColor(context.getColor(R.color.adc_color_divider_horizontal))
                },
                ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    dividerHeight
                ).also { params ->
                    params.marginStart = dividerMargin
                }
            )
        }
    }
}
