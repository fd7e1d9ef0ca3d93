/*
 * Shows a single-button screen whose button has the hosting activity replace the current fragment
 * with the repeater setup instructions.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBindings
import de.zalriza.android.adc.molecules.AvmButton

/**
 * Fragment showing a screen with a single button.
 */
class ButtonScreenFragment: BaseAnimatedFragment()
{
    override val layoutResId: Int
        get() = R.layout.fragment_button_screen

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    )
    {
        super.onViewCreated(view, savedInstanceState)

        // Looks the button up in the inflated view rather than through a generated binding class.
        val btnClickMe = ViewBindings.findChildViewById<AvmButton>(
            view, R.id.btn_starter_clickme_btn
        )
        if (btnClickMe != null)
        {
            // The button leads on to the setup instructions; Back returns here.
            btnClickMe.setOnClickListener {
                (activity as BaseLocationActivity?)?.replaceFragment(RepeaterSetupInstructionFragment(), "RepeaterSetupInstruction", null)
            }
            return
        }
        // Reached only when the layout lacks the button; the message names the missing resource.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.btn_starter_clickme_btn)
        )
    }
}
