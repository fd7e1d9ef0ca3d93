/*
 * A container that inflates its bar layout into itself when constructed, so that layout can be
 * placed as a single custom view.
 */
package de.zalriza.android.wlanapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.zalriza.android.wlanapp.R

class RepeaterPositionIndicatorBar(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.position_indicator_bar, this, true)
    }
}
