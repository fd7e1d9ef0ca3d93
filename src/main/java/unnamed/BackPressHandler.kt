package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * Back press of a flow screen (kind names the screen): closes the activity.
 */
class BackPressHandler(private val activity: Activity, val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }
}
