/*
 * Fragment that lets the user pick a box. It binds the activity-scoped search view model and
 * relays each found box to the action handler, which resolves it to box info for the parent
 * handler.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

class BoxSelectionFragment(fragmentSettings: FragmentSettings) : ActionHandlerFragment(), BoxSelectionListener {

    /**
     * No-argument constructor, which Android needs when it recreates a fragment; both settings are
     * false.
     */
    constructor() : this(FragmentSettings(false, false))

    init {
        settings = fragmentSettings.create()
    }

    var binding: BoxSelectionBinding? = null
    private val viewModel: BoxSearchViewModel by activityViewModels()

    override fun onBoxChosen(box: String) {
        // The action handler turns the chosen box string into box info and calls back into
        // onBoxSelected.
        actionHandler?.onBoxSelected(box, ::onBoxSelected)
    }

    private fun onBoxSelected(box: BoxInfo) {
        parentHandler?.onBoxSelected(box, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BoxSelectionBinding.inflate(inflater)
        binding!!.viewModel = viewModel
        // observe LiveData with the lifecycle of the fragment's view
        binding!!.lifecycleOwner = viewLifecycleOwner
        AccessibilityHelper.setUp(21, binding!!.coordinatorLayout)
        BoxSearchFragment.configure(this, true, false, 2131100764)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the binding does not outlive the view it wraps.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel
        // These observers follow the view lifecycle, so they stop when the view is destroyed.
        viewModel.eventBoxFound.observe(viewLifecycleOwner, ::onBoxChosen)
        viewModel.isLoading.observe(viewLifecycleOwner, ::setBackgroundVisible)
        viewModel.error.observe(viewLifecycleOwner, ::showErrorDialog)
        viewModel.errorWithCause.observe(viewLifecycleOwner, ::showErrorDialogWithException)
    }
}
