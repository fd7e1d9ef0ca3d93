/*
 * A compound row that inflates its child views from a layout and shows a repeater placement status
 * in them. setPosition drives the display: it shows the too-close or too-far image for those two
 * states and otherwise a status image, which is the ok icon only for OK. It then calls setBar,
 * which swaps the position bar for the hint image when the state is an error, indeterminate or not
 * found. The constructor applies ERROR once, so a fresh view starts with the hint visible and the
 * bar hidden. setIcon only replaces the separate leading icon.
 */
package de.zalriza.android.wlanapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import de.zalriza.android.wlanapp.R
import unnamed.RepeaterStatus

class RepeaterPositionIndicator(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    private val iconView: ImageView
    private val tooCloseView: ImageView
    private val statusView: ImageView
    private val tooFarView: ImageView
    private val hintView: ImageView
    private val positionBar: RepeaterPositionIndicatorBar

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.position_indicator, this, true)
        iconView = view.findViewById(R.id.position_indicator_icon)
        tooCloseView = view.findViewById(R.id.position_indicator_too_close)
        statusView = view.findViewById(R.id.position_indicator_status_image)
        tooFarView = view.findViewById(R.id.position_indicator_too_far)
        hintView = view.findViewById(R.id.position_indicator_error_hint)
        positionBar = view.findViewById(R.id.position_indicator_bar)

        setPosition(RepeaterStatus.Position.ERROR)
    }

    private fun setBar(repeaterPosition: RepeaterStatus.Position) {
        // For example, TOO_CLOSE keeps the bar visible and hides the hint, while NOT_FOUND hides
        // the bar and shows the hint.
        val show = repeaterPosition != RepeaterStatus.Position.ERROR
                && repeaterPosition != RepeaterStatus.Position.INDETERMINATE
                && repeaterPosition != RepeaterStatus.Position.NOT_FOUND
        positionBar.visibility = if (show) View.VISIBLE else View.GONE
        hintView.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun setIcon(icon: Int) {
        iconView.setImageResource(icon)
    }

    fun setPosition(repeaterPosition: RepeaterStatus.Position) {
        val tooClose = repeaterPosition == RepeaterStatus.Position.TOO_CLOSE
        tooCloseView.visibility = if (tooClose) View.VISIBLE else View.GONE

        val tooFar = repeaterPosition == RepeaterStatus.Position.TOO_FAR
        tooFarView.visibility = if (tooFar) View.VISIBLE else View.GONE

        // TOO_CLOSE and TOO_FAR replace the status image with their own image; every other state,
        // ERROR included, shows the status image with the issue icon unless it is OK.
        val noStatus = tooClose || tooFar
        statusView.visibility = if (noStatus) View.GONE else View.VISIBLE
        statusView.setImageResource(
            if (repeaterPosition == RepeaterStatus.Position.OK) R.drawable.icon_status_ok else R.drawable.icon_status_issue
        )
        setBar(repeaterPosition)
    }
}
