/*
 * Base fragment that requires its host to be a BoxLoginController and keeps it in actionHandler
 * from attach until detach.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment

abstract class ActionHandlerFragment : Fragment() {
    var actionHandler: BoxLoginController? = null

    var state = Pair2(false, false)

    fun getParentHandler(): BoxSearchFragment? {
        return (parentFragment as? BoxSearchFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host makes attach fail with a RuntimeException, so actionHandler is set
        // whenever the fragment is attached.
        if (context is BoxLoginController) {
            actionHandler = context
        } else {
            throw RuntimeException("$context must implement BoxSearchViewActionHandler")
        }
    }

    final override fun onDetach() {
        super.onDetach()
        actionHandler = null
    }
}
