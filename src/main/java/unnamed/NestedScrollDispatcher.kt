/*
 * Passes fling velocity along a chain of nested scroll nodes. A pre-fling goes only to the nearest
 * matching attached ancestor of parentNode; if there is none, the result is zero. A post-fling
 * goes to that ancestor, or falls back to childNode when there is no ancestor. parentNode,
 * childNode and the scope are set from outside, and requireCoroutineScope fails until the provider
 * returns a scope. findAncestor searches upward through the modifier chain of each enclosing
 * layout, expanding delegating nodes as it goes.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.CoroutineScope

internal class NestedScrollDispatcher {

    var parentNode: NestedScrollNode? = null
    var childNode: NestedScrollNode? = null
    var coroutineScope: CoroutineScope? = null
    /**
     * The default provider reads coroutineScope on every call, so a later assignment to that field
     * is picked up without replacing the provider.
     */
    var coroutineScopeProvider: () -> CoroutineScope? = { coroutineScope }

    suspend fun dispatchPreFling(available: Velocity): Velocity {
        val targetParent = parentNode
        // A detached parentNode counts as having no ancestor, so the pre-fling result is
        // Velocity.Zero.
        with(targetParent?.takeIf { it.isAttached }?.findAncestor()) {
            return if (this == null) {
                Velocity.Zero
            } else onPreFling(available)
        }
    }

    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        val targetParent = parentNode?.takeIf { it.isAttached }?.findAncestor()
        return if (targetParent == null) {
            // When there is no parent ancestor, the post-fling goes to childNode; if childNode is
            // null too, the result is Velocity.Zero.
            childNode?.onPostFling(consumed, available) ?: Velocity.Zero
        } else {
            targetParent.onPostFling(consumed, available)
        }
    }

    fun requireCoroutineScope(): CoroutineScope {
        return coroutineScopeProvider() ?: error("in order to access nested coroutine scope you need to " +
            "attach dispatcher to the `Modifier.nestedScroll` first.")
    }

    // Walks up the node tree looking for the nearest traversable node (kind mask 0x40000)
    // of exactly this class with the same traverse key.
    private fun NestedScrollNode.findAncestor(): NestedScrollNode? {
        // The search starts at the parent of the receiver's node, so the receiver itself is never
        // returned.
        if (!node.isAttached) error("visitAncestors called on an unattached node")
        var node: Modifier.Node? = node.parent
        var layout: LayoutNode? = requireLayoutNode()
        while (layout != null) {
            // A layout whose chain aggregate lacks the bit holds no candidate, so its nodes are
            // skipped and the walk moves on to the parent layout.
            if (layout.nodes.head.aggregateChildKindSet.and(0x40000) != 0) {
                while (node != null) {
                    if (node.kindSet.and(0x40000) != 0) {
                        var item: Modifier.Node? = node
                        var mutableVector: MutableVector<Modifier.Node>? = null
                        while (item != null) {
                            when {
                                // The match requires the exact class, so a subclass with the same
                                // traverse key is passed over.
                                item is NestedScrollNode && traverseKey == item.traverseKey && item::class == NestedScrollNode::class -> {
                                    return item
                                }

                                // Within a delegating node, a single matching delegate simply
                                // replaces item and is examined next. When there are two or more,
                                // the first (still held in item) and all the later ones are pushed
                                // onto mutableVector to be examined one at a time.
                                item.kindSet.and(0x40000) != 0 && item is DelegatingNode -> {
                                    var count = 0
                                    var delegate = item.delegate
                                    while (delegate != null) {
                                        if (delegate.kindSet.and(0x40000) != 0) {
                                            count++
                                            if (count == 1) {
                                                item = delegate
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = MutableVector(16)
                                                }
                                                item?.let { mutableVector.add(it) }
                                                item = null
                                                mutableVector.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                            }
                            // When this yields null, the inner loop ends and the walk moves on to
                            // the previous node in the chain.
                            item = pop(mutableVector)
                        }
                    }
                    node = node.parent
                }
            }
            layout = layout.parent
            // The walk then continues from the tail of the parent layout's chain, moving toward
            // its head.
            node = layout?.nodes?.tail
        }
        return null
    }
}
