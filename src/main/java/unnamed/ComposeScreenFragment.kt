/*
 * Hosts a Compose UI in a fragment, with inset flags set once from the given InsetSetup.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeScreenFragment @JvmOverloads constructor(insetSetup: InsetSetup = InsetSetup(false, false)) : ActionHandlerFragment()  {

	var flags = InsetSides.all

	init {
		this.state = insetSetup.createState()
		if (this.state.applyBottom()) {
			// Extra bits are ORed onto InsetSides.all: 0x10 for bottom and 0x20 for end, so
			// enabling both adds 0x30.
			flags = flags or 0x10
		}
		if (this.state.applyEnd()) {
			flags = flags or 0x20
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		SystemBarStyler.style(this, true, false, 2131100764)
		val composeView = ComposeView(requireContext())
		composeView.setContent { Content() }
		return composeView

	}
}
