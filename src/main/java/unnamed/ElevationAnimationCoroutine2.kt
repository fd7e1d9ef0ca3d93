/*
 * Tracks focus, press and drag interactions that have started but not ended, and animates toward
 * the newest of them. Each collected event updates the shared list first and only then picks a
 * target, so the target always reflects that event.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Collects the interactions of [interactionSource] and, on each one, launches an update of
 * [animatable] toward the most recent interaction still in progress.
 */
internal class ElevationAnimationCoroutine2(
    private val interactionSource: Owner,
    private val animatable: AnimatedStateValue,
) {


    suspend fun invoke(scope: CoroutineScope) {
        // Holds start events in arrival order; end and cancel events carry their start, which is
        // removed by equality, and an unknown start removes nothing.
        val interactions = ArrayList<Interaction>()
        interactionSource.interactions.collect(object : FlowCollector<Interaction> {
            override suspend fun emit(value: Interaction) {
                when (value) {
                    is FocusAdd -> {
                        interactions.add(value)
                    }

                    is FocusRemove -> {
                        interactions.remove(value.start)
                    }

                    is PressAdd -> {
                        interactions.add(value)
                    }

                    is PressRelease -> {
                        interactions.remove(value.start)
                    }

                    is DragInteraction.DragAdd -> {
                        interactions.add(value)
                    }

                    is DragInteraction.DragEnd -> {
                        interactions.remove(value.start)
                    }

                    is DragInteraction.DragCancel -> {
                        interactions.remove(value.start)
                    }
                }

                // Null once every start has ended, e.g. FocusAdd then its FocusRemove leaves the
                // list empty.
                val target = interactions.lastOrNull()
                // Launched separately so collecting never waits for an animation; consecutive
                // launches may run concurrently.
                scope.launch {
                    animatable.animateToTarget(target)
                }
            }

        })
    }
}
