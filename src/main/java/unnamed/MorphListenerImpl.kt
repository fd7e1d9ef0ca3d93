package unnamed

import de.zalriza.android.wlanapp.activities.MainActivity
import de.zalriza.android.wlanapp.views.MorphingActionLayout

/**
 * Keeps the main screen's morphState in step with its measurement button: 1 while unfolded, 0
 * while folded.
 */
class MorphListenerImpl(private val activity: MainActivity) : MorphingActionLayout.OnMorphListener {
    override fun onMorph(morphed: Boolean) {
        activity.morphState = if (morphed) 1 else 0
    }
}
