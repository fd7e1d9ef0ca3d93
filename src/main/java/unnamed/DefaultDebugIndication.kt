/*
 * Provides a singleton indication that draws a translucent overlay while content is pressed,
 * focused or hovered. a creates one node per interaction source. The node's r1 collects that
 * source on the node's scope. The collector keeps counts of active presses, focuses and hovers,
 * sets the owner's flags from them, and calls ye1.a when a flag flips. i then draws the content,
 * followed by an overlay of alpha 0.3f while pressed or 0.1f while focused or hovered.
 */
package unnamed

import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Debug indication that shades the content while it is pressed, focused or hovered.
 */
object DefaultDebugIndication : oi2 {
    override fun a(interactionSource: im2): q41 {
        return DefaultDebugIndicationInstance(interactionSource)
    }

    /**
     * Equality is by identity and the hash code is constant, so every reference compares as the
     * same indication.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1
    }

    /** Node that follows the interactions of [interactionSource] and draws the indication. */
    class DefaultDebugIndicationInstance(
        val interactionSource: im2
    ) : lk3.c(), xe1 {
        var isPressed = false

        var isFocused = false

        var isHovered = false

        override fun i(scope: n03) {
            val drawScope = scope.a
            // k1 runs before any overlay, so the overlay lands on top of the content. Pressed is
            // checked first, so a node that is both pressed and focused gets only the 0.3f
            // overlay.
            scope.k1()
            if (isPressed) {
                ze1.Z0(scope, am0.b(am0.b, 0.3f), drawScope.h(), 0f, 122)
                return
            }
            if (!isFocused && !isHovered) {
                return
            }
            ze1.Z0(scope, am0.b(am0.b, 0.1f), drawScope.h(), 0f, 122)
        }

        override fun r1() {
            n1().launch {
                // The counters live inside the launched coroutine, so each r1 call starts counting
                // from zero.
                val pressCount = IntRef()
                val focusCount = IntRef()
                val hoverCount = IntRef()
                interactionSource.a().collect(
                    DebugIndicationInteractionCollector(pressCount, focusCount, hoverCount, this@DefaultDebugIndicationInstance)
                )
            }
        }

        /**
         * Updates the interaction counts from each interaction and calls [ye1.a] on the
         * owner when its pressed, focused or hovered state changes.
         */
        class DebugIndicationInteractionCollector<T>(
            private val pressCount: IntRef,
            private val focusCount: IntRef,
            private val hoverCount: IntRef,
            private val owner: DefaultDebugIndicationInstance
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val interaction = value as hm2
                when (interaction) {
                    is fa4.b -> {
                        pressCount.element++
                    }
                    is fa4.c -> {
                        // A release (c) and a cancel (a) each end a press. For example, two
                        // presses followed by one release leave the count at 1, so the node still
                        // reads as pressed.
                        pressCount.element--
                    }
                    is fa4.a -> {
                        pressCount.element--
                    }
                    is wd2 -> {
                        focusCount.element++
                    }
                    is xd2 -> {
                        focusCount.element--
                    }
                    is tx1 -> {
                        hoverCount.element++
                    }
                    is ux1 -> {
                        hoverCount.element--
                    }
                }
                val nowPressed = pressCount.element > 0
                val nowFocused = focusCount.element > 0
                val nowHovered = hoverCount.element > 0

                // Invalidation is requested once even if several flags changed, and not at all for
                // interactions that change no flag.
                var invalidateLayer = false
                if (owner.isPressed != nowPressed) {
                    owner.isPressed = nowPressed
                    invalidateLayer = true
                }
                if (owner.isFocused != nowFocused) {
                    owner.isFocused = nowFocused
                    invalidateLayer = true
                }
                if (owner.isHovered != nowHovered) {
                    owner.isHovered = nowHovered
                    invalidateLayer = true
                }
                if (invalidateLayer) {
                    ye1.a(owner)
                }
            }
        }
    }
}
