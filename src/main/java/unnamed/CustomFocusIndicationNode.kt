/*
 * Draws a button-like background behind its content whose fill follows the press, hover and focus
 * interactions of an interaction source, plus a 1 dp outline while focused. onAttach launches a
 * coroutine in the node's scope that keeps lists of open interactions and, after each interaction,
 * sets three Compose state flags; draw reads those flags on each pass. With a null border the
 * shape is a circle sized from the smaller side; otherwise it is a rounded rectangle whose corner
 * radius is the border value. The content is drawn last, on top of the background and the outline.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

class CustomFocusIndicationNode(
    private val interactionSource: MutableInteractionSource,
    val defaultColor: Color,
    val pressedColor: Color,
    val hoveredColor: Color,
    val indicatorColor: Color,

    private val border: Dp?
) : Modifier.Node(), DrawModifierNode {

    /** Tracks an active focus interaction */
    private val focusedState = mutableStateOf(false)

    /** Tracks an active press interaction */
    private val pressedState = mutableStateOf(false)

    /** Tracks an active hover interaction */
    private val hoveredState = mutableStateOf(false)

    fun isFocused(): Boolean {
        return focusedState.value
    }

    override fun onAttach() {
        coroutineScope.launch {
            // Lists rather than flags, so overlapping presses, hovers or focuses stay active until
            // each one ends; releasing one of two presses keeps pressedState true.
            val pressInteractions = ArrayList<PressInteraction.Press>()
            val hoverInteractions = ArrayList<HoverInteraction.Enter>()
            val focusInteractions = ArrayList<FocusInteraction.Focus>()
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> {
                        pressInteractions.add(interaction)
                    }
                    is PressInteraction.Release -> {
                        // Release and Cancel both carry the Press they end, and that Press is the
                        // element removed.
                        pressInteractions.remove(interaction.press)
                    }
                    is PressInteraction.Cancel -> {
                        pressInteractions.remove(interaction.press)
                    }
                    is HoverInteraction.Enter -> {
                        hoverInteractions.add(interaction)
                    }
                    is HoverInteraction.Exit -> {
                        hoverInteractions.remove(interaction.enter)
                    }
                    is FocusInteraction.Focus -> {
                        focusInteractions.add(interaction)
                    }
                    is FocusInteraction.Unfocus -> {
                        focusInteractions.remove(interaction.focus)
                    }
                }
                // All three flags are recomputed after every interaction, including interactions
                // that changed no list.
                pressedState.value = pressInteractions.isNotEmpty()
                hoveredState.value = hoverInteractions.isNotEmpty()
                focusedState.value = focusInteractions.isNotEmpty()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        // This 4 dp value insets the shape while focused, half on each side; at 8 px, a 100 by 40
        // px node gets offset (4, 4) and size 92 by 32.
        val cornerRadius = 4.dp.toPx()
        val cornerRadiusOffset = Offset(cornerRadius / 2f, cornerRadius / 2f)

        val boundsRectSize = Size(size.width - cornerRadius, size.height - cornerRadius)

        // Press wins over hover: a pressed fill fades vertically from pressedColor to
        // defaultColor, while hover and idle use a solid two-stop gradient.
        val backgroundColor =
            when {
                pressedState.value -> {
                    Brush.verticalGradient(listOf(pressedColor, defaultColor))
                }
                hoveredState.value -> {
                    val pressedHoveredColor = hoveredColor
                    Brush.verticalGradient(listOf(pressedHoveredColor, pressedHoveredColor))
                }
                else -> {
                    Brush.verticalGradient(listOf(defaultColor, defaultColor))
                }
            }

        if (border == null) {
            // The circle's diameter is the smaller side, shrunk by cornerRadius when focused; 48
            // px with an 8 px inset gives radius 20 when focused and 24 otherwise.
            val inset = if (isFocused()) size.minDimension - cornerRadius else size.minDimension
            val backgroundRect = (inset / 2f)

            drawCircle(
                brush = backgroundColor,
                radius = backgroundRect
            )
        } else {
            // While focused, the rectangle moves in by half the inset on each side, leaving room
            // for the outline drawn below.
            val borderOffset = if (isFocused()) cornerRadiusOffset else Offset.Zero
            val borderSize2 = if (isFocused()) boundsRectSize else size

            drawRoundRect(
                brush = backgroundColor,
                topLeft = borderOffset,
                size = borderSize2,
                cornerRadius = CornerRadius(border.toPx(), border.toPx())
            )
        }

        // The outline uses the same inset bounds and corner radius as the focused background, so
        // it traces that background's edge.
        if (isFocused() && border != null) {
            val borderStroke = Stroke(width = 1.dp.toPx())
            val borderCornerRadius = CornerRadius(border.toPx(), border.toPx())

            drawRoundRect(
                color = indicatorColor,
                topLeft = cornerRadiusOffset,
                size = boundsRectSize,
                cornerRadius = borderCornerRadius,
                style = borderStroke
            )
        } else if (isFocused() && border == null) {
            // Same radius as the focused background circle, so the ring sits on its edge.
            val radius = (size.minDimension - cornerRadius) / 2f

            drawCircle(
                color = indicatorColor,
                radius = radius,
                style = Stroke(width = 1.dp.toPx())
            )
        }

        // Drawn after the background and the outline, so the content appears above them.
        drawContent()
    }
}
