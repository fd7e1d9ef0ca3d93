package unnamed

/**
 * Emits a cancel for [press] on the node's interaction source, if it has one.
 */
suspend fun onFocusChange(node: AbstractClickableNode, press: fa4.b) {
    // When C is null the call is skipped and no cancel is emitted.
    node.C?.b(fa4.a(press))
}
