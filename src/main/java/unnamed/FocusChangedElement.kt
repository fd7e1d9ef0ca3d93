/*
 * Modifier element that creates a FocusChangedNode holding the callback, and on update writes the
 * callback into the existing node. Equality compares the callback by reference, so a fresh lambda
 * counts as a change.
 */
package unnamed

internal class FocusChangedElement(
	val onFocusChanged: ComposeCallback<FocusState>
) : ModifierNodeElement2<FocusChangedNode>() {
	override fun create() = FocusChangedNode(0).also { it.onFocusChanged = onFocusChanged }
	override fun update(node: FocusChangedNode) {
		node.onFocusChanged = onFocusChanged
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FocusChangedElement) return false
		if (onFocusChanged !== other.onFocusChanged) return false
		return true
	}

	override fun hashCode(): Int {
		return onFocusChanged.hashCode()
	}
}
