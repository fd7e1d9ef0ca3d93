package unnamed

import android.os.Bundle
import android.view.View
import de.zalriza.android.adc.molecules.AvmButton

/**
 * Fragment showing a screen with a single button.
 */
class ButtonScreenFragment: BaseAnimatedFragment()
{
    override fun getLayoutId() =
        R.layout.fragment_button_screen

    override fun getMenuId() =
        0

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    )
    {
        super.onViewCreated(view, savedInstanceState)

        // The button is required; when it is missing, this fails fast with a NullPointerException
        // naming the resource instead of leaving a screen with no working button.
        val btnClickMe = ViewLookup.findChildViewById(
            R.id.btn_starter_clickme_btn, view
        ) as AvmButton?
        if (btnClickMe != null)
        {
            btnClickMe.setOnClickListener(ButtonScreenClickListener(this, 0.toByte()))
            return
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.btn_starter_clickme_btn)
        )
    }
}
