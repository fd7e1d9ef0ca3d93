package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Small helper android listener to update the margin of a [View] if its insets changes
 */
internal class InsetsMarginApplier(
    private val insetTypes: Array<Int>,
    private val applyLeft: Boolean,
    private val applyTop: Boolean,
    private val applyRight: Boolean,
    private val applyBottom: Boolean
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, t: WindowInsetsCompat): WindowInsetsCompat {
        // combined mask of the inset types to read
        val insets = t.getInsets(655)
        val collectedInsets = getInsetMargins(insetTypes, insets, arrayOf(applyLeft, applyTop, applyRight, applyBottom))
        // Only MarginLayoutParams receive the margins; other layout params are reassigned
        // unchanged.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        val isMarginalLayout = layoutParams as? ViewGroup.MarginLayoutParams
        isMarginalLayout?.setMargins(collectedInsets[0], collectedInsets[1], collectedInsets[2], collectedInsets[3])
        // Reassigning layoutParams requests a new layout so the changed margins take effect.
        view.layoutParams = layoutParams
        // The insets are returned unconsumed, so they are still passed on.
        return t
    }
}
