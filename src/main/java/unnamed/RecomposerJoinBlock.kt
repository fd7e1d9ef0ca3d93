/*
 * Tells whether a Recomposer state is ShutDown; every other state gives false.
 */
package unnamed

import androidx.compose.runtime.Recomposer

class RecomposerJoinBlock {
    operator fun invoke(state: Recomposer.State): Boolean {
        return state == Recomposer.State.ShutDown
    }
}
