/*
 * Abstract base that keeps the support-data screen's state in live values; subclasses supply the
 * request, busy and loading behaviour. updateState maps feedback handler states onto UiState, but
 * only while the screen is still Idle, Loading or Unavailable. updateControls turns the current
 * state into the content and progress flags. updateSendEnabled reads isInProgress, so it shows
 * whatever updateControls last set.
 */
package unnamed

/**
 * Base view model for requesting support data.
 */
@Suppress("TooManyFunctions")
abstract class SupportDataViewModel : LifecycleHolder() {

    /**
     * Current display state of the support data section.
     */
    sealed class UiState {
        object Idle : UiState()

        object Hidden : UiState()

        object Loading : UiState()

        object Processing : UiState()
        object Completed : UiState()
        object Failed : UiState()

        data class Unavailable(
            val onlyLocallyAllowed: Boolean
        ) : UiState()

        data class SupportDataRequestSuccessful(
            val supportDataId: String
        ) : UiState()
    }

    /**
     * Runs on the IO dispatcher. The handler sits under CoroutineExceptionHandler.Key, so it fills
     * the context's handler slot.
     */
    val scope: CoroutineContext =
        Dispatchers.IO + RethrowingExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Starts empty, which keeps sending disabled until an id is set.
     */
    val supportDataId = MutableLiveValue("")

    /**
     * UI display states
     */
    val showProgress = MutableLiveValue(true)

    val showError = MutableLiveValue(false)

    val isSendEnabled = MutableLiveValue(false)
    val isContentVisible = MutableLiveValue(true)
    val isInProgress = MutableLiveValue(true)
    val events = EventChannel<String>()
    val state = MutableLiveValue<UiState>(UiState.Idle)

    /**
     * Must be assigned before first access, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: SupportDataRepository

    abstract fun requestSupportData()
    abstract fun createRequest(): SupportDataRequest
    abstract fun setBusy(isBusy: Boolean)

    open fun onVisibilityChanged(visible: Boolean) {}

    open fun onStart() {}

    fun updateState(state: FeedbackActionHandler.UiState) {
        val displayState = when (state) {
            FeedbackActionHandler.UiState.Idle -> UiState.Idle
            FeedbackActionHandler.UiState.Loading -> UiState.Loading
            FeedbackActionHandler.UiState.Unavailable -> UiState.Unavailable(true)
            FeedbackActionHandler.UiState.LocallyUnavailable -> UiState.Unavailable(false)
            FeedbackActionHandler.UiState.Completed -> UiState.Completed
        }
        val currentState = this.state.value
        // After the state moves to Processing, Completed, Failed, Hidden or
        // SupportDataRequestSuccessful, later handler states are ignored. For example, with
        // Completed current, a Loading report leaves Completed in place.
        if (currentState is UiState.Unavailable || currentState == UiState.Loading || currentState == UiState.Idle) {
            this.state.value = displayState
        }
    }

    /**
     * This function analyzes the current ui display state and decides for the controls to display.
     */
    fun updateControls() {
        // Idle and Processing hide the content and show progress. Loading, Completed and
        // Unavailable show the content. Hidden, Failed and SupportDataRequestSuccessful hide both.
        when (state.value) {
            UiState.Idle -> {
                isContentVisible.value = false
                isInProgress.value = true
            }
            UiState.Loading, UiState.Completed, is UiState.Unavailable -> {
                showReadyState()
            }
            UiState.Processing -> {
                isContentVisible.value = false
                isInProgress.value = true
            }
            else -> {
                isContentVisible.value = false
                isInProgress.value = false
            }
        }
    }

    /**
     * Also clears any error flag, so a ready screen never shows a stale error.
     */
    fun showReadyState() {
        isContentVisible.value = true
        isInProgress.value = false
        showError.value = false
    }

    fun updateSendEnabled() {
        // Enabled only for an id with at least one character while isInProgress is exactly false.
        // A null id or a null progress value gives false; for example, "abc" with progress false
        // enables sending, while "" disables it.
        val enabled = supportDataId.value?.run {
            any() && isInProgress.value == false
        } ?: false
        isSendEnabled.value = enabled
    }

    /**
     * Rethrows every exception that reaches it.
     */
    class RethrowingExceptionHandler constructor(
        key: CoroutineContext.Key<*>,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Throwing here passes the exception on instead of consuming it.
         */
        override fun handleException(context: CoroutineContext, e: Throwable) {
            throw e
        }
    }
}
