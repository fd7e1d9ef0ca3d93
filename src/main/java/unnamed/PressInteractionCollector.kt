/*
 * Tracks presses that have started but not yet ended, adding each Press and removing the matching
 * press when its Release or Cancel arrives.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class PressInteractionCollector(private val pressedInteractions: MutableList<Interaction>, private val isPressed: MutableState<Boolean>) : FlowCollector<Interaction?> {

    override suspend fun emit(interaction: Interaction?) {
        when (interaction) {
            is PressInteraction.Press -> pressedInteractions.add(interaction)
            is PressInteraction.Release -> pressedInteractions.remove(interaction.press)
            is PressInteraction.Cancel -> pressedInteractions.remove(interaction.press)
            else -> Unit
        }
        // Overlapping presses keep this true until the last one ends; null or other interactions
        // only rewrite the same value.
        isPressed.value = pressedInteractions.isNotEmpty()
    }
}
