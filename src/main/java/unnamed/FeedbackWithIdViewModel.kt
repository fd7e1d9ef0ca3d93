/*
 * Drives a flow that obtains a support data id: first authentication, then user permission, after
 * which the shared state moves through Processing to RequestSuccessful, Hidden or Loading. The
 * single AuthenticationRequest in state2 records the id and is what createRequest returns.
 * Observers set up in init route request commands, progress changes and Loading states back into
 * this class.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackWithIdViewModel : SupportDataViewModel() {

	val state2 = AuthenticationRequest(FeedbackOptions.Mode.DEFAULT)

	init {
		requestCommand.observe(viewLifecycleOwner) { request ->
			request.consume { sdId -> didReceiveSupportDataId(sdId) }
		}
		isInProgress.observe(viewLifecycleOwner) { inProgress -> didReceiveActivityState(inProgress) }
		state.observe(viewLifecycleOwner) { state3 -> if (state3 == UiState.Loading) onAbortRequest() }
	}

	override fun createRequest(): AuthenticationRequest {
		return state2
	}

	override fun onRequestAuthentication() {
		viewModelScope.launch(dispatcher) {
			val isAuthenticated = viewActionHandler.requestAuthentication()
			onRequestUserPermissionResult(isAuthenticated)
		}
	}

	override fun onRequestUserPermissionResult(isGranted: Boolean) {
		if (isGranted) {
			state.setValue(UiState.Processing)
			// The work runs on dispatcher, so each state write switches to Dispatchers.Main.
			viewModelScope.launch(dispatcher) {
				var nextState: UiState
				try {
					val supportDataId = viewActionHandler.requestUserPermission()
					val store = SupportDataRegistry.store ?: throw IllegalStateException("Call initialize() first!")
					store.setSupportDataId(supportDataId)
					state2.supportDataId = supportDataId
					if (FeedbackRegistry.instance == null) {
						throw IllegalStateException("Call initialize() first!")
					}
					nextState = UiState.RequestSuccessful(supportDataId)
				} catch (e: Exception) {
					if (FeedbackRegistry.instance == null) {
						throw IllegalStateException("Call initialize() first!")
					}
					withContext(Dispatchers.Main) { state.setValue(UiState.Hidden) }
					return@launch
				}
				withContext(Dispatchers.Main) { state.setValue(nextState) }
			}
		} else {
			// A refusal sets Loading, which the init observer answers with onAbortRequest.
			state.setValue(UiState.Loading)
		}
	}

	override fun setBusy(busy: Boolean) {
		showError.setValue(busy)
		if (busy) {
			state2.supportData = null
			state.setValue(UiState.Failed)
		} else {
			state.setValue(UiState.Loading)
		}
	}

	override fun requestSupportData() {
		if (showError.getValue() == false) {
			showError.setValue(true)
		}
	}
}
