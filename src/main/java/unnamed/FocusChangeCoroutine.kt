package unnamed

class FocusChangeCoroutine(
    private val outer: ClickableNodeBase,
    private val interaction: FocusInteractions.Focused
) {

    // Emits the matching unfocus interaction, if the node has an interaction source
    suspend fun invoke(scope: CoroutineScope) {
        // A null stateOwner means nothing is emitted; Unfocused carries the Focused interaction it
        // ends.
        outer.stateOwner?.let {
            it.update(FocusInteractions.Unfocused(interaction))
        }
    }
}
