package unnamed

/**
 * A new DragOffsetHandler is built on every call.
 */
suspend fun DragScopeLambda(
        scope: GestureScope,
        node: DragState,
        forEachDelta: suspend ComposeCallback<DragEvents.DragDelta>.() -> Unit
) {
    // Each delta delivered by forEachDelta is handed to the handler for this scope and node.
    DragOffsetHandler(scope, node).forEachDelta()
}
