/*
 * Base fragment that requires its host activity to implement FeedbackActionHandler. On attach it
 * keeps the host as feedbackHandler, installs the host's settings and preferences into the
 * FeedbackSettings and FeedbackPreferences singletons, and locks the screen orientation. Any other
 * host throws RuntimeException, and detaching clears the handler.
 */
package unnamed

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment

public abstract class FeedbackFragment : Fragment() {
    @JvmField
    var feedbackHandler: FeedbackActionHandler? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FeedbackActionHandler) {
            feedbackHandler = context
            FeedbackSettings.instance = context.getSettings()
            FeedbackPreferences.instance = context.getPreferences()

            getActivity()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)

        } else {
            throw RuntimeException("$context must implement FeedbackActionHandler")
        }
    }

    final override fun onDetach() {
        super.onDetach()
        feedbackHandler = null
    }

}
