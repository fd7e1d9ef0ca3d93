package unnamed

/**
 * Keeps the produced value up to date with whether the exited content should be disposed.
 */
private suspend fun ObservableResult<Boolean>.ShouldDisposeCoroutine(
    childTransition: StateOwner<EnterExitState>,
    shouldDisposeBlockUpdated: VisibilityState<Function2<EnterExitState, EnterExitState, Boolean>>,
) {
    // snapshotFlow emits only when the exited flag changes. The dispose block is read outside it,
    // so a change to the block alone produces no new value.
    snapshotFlow {
        childTransition.currentState == EnterExitState.PostExit &&
                childTransition.targetState == EnterExitState.PostExit
    }.collect { wasExited ->
        value = wasExited &&
                shouldDisposeBlockUpdated.value(
                    childTransition.currentState,
                    childTransition.targetState
                )
    }
}
