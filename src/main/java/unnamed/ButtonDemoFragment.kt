/*
 * Checks, once its view exists, that the filled button and three other children are present, then
 * wires the button to an ActionClickListener. Before each nested lookup, missingId is set to the
 * id being sought, so the exception at the end names the first child that was absent.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import de.zalriza.android.adc.molecules.AvmButton

class ButtonDemoFragment : Fragment(R.layout.fragment_button_demo) {

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            var missingId = R.id.filled_button
            val filledButton = ViewBindings.findChildViewById<AvmButton>(view, R.id.filled_button)
            if (filledButton != null) {
                missingId = 2131362594
                if (ViewBindings.findChildViewById<TextView>(view, 2131362594) != null) {
                    missingId = 2131362599
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362599) != null) {
                        missingId = 2131362600
                        if (ViewBindings.findChildViewById<ImageView>(view, 2131362600) != null) {
                            // The cast throws ClassCastException if the root view is not a
                            // ScrollView.
                            view as ScrollView
                            filledButton.setOnClickListener(ActionClickListener(this, 2.toByte()))
                            return
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; for example, if the button exists but the
            // TextView does not, missingId still holds the TextView's id.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
