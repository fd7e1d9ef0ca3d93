/*
 * Suspends while collecting this source's interactions, passing a fresh list of open presses to
 * PressInteractionCollector, which keeps isPressed current.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

internal suspend fun InteractionSource.collectIsPressedState(isPressed: MutableState<Boolean>) {
    val pressedInteractions = mutableListOf<Interaction>()
    interactions.collect(PressInteractionCollector(pressedInteractions, isPressed))
}
