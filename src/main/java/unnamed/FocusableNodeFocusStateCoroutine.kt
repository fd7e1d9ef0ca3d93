/*
 * Wraps one call to FocusableNodeUtils.restoreState for the held node as a suspend invoke, passing
 * null as the second argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FocusableNodeFocusStateCoroutine(
    private val node: FocusableNode
) {
    suspend operator fun invoke(value: CoroutineScope) {
        FocusableNodeUtils.restoreState(node, null)
    }
}
