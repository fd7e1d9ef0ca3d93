package de.zalriza.android.wlanapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import de.zalriza.android.wlanapp.R

/**
 * The main screen's measurement button: a floating button that unfolds into the panel with the
 * id morphing_target (the measurement choices) and folds back into the button.
 */
class MorphingActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Called with the new state after every fold or unfold. */
    fun interface OnMorphListener {
        fun onMorph(morphed: Boolean)
    }

    @JvmField
    var morphed = false

    private var morphListener: OnMorphListener? = null

    fun setOnMorphListener(listener: OnMorphListener?) {
        morphListener = listener
    }

    /** Folded state: the panel is gone and the button shows. */
    fun populate() {
        setMorphed(false)
    }

    /** Unfolds a folded layout, folds an unfolded one. */
    fun morph() {
        setMorphed(!morphed)
    }

    private fun setMorphed(value: Boolean) {
        morphed = value
        findViewById<View>(R.id.morphing_target)?.visibility = if (value) View.VISIBLE else View.GONE
        findViewById<View>(R.id.fab_measurement)?.visibility = if (value) View.GONE else View.VISIBLE
        morphListener?.onMorph(value)
    }
}
