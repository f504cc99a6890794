/*
 * Defines two receiver-scoped interfaces for example bodies and an indication that draws
 * translucent veils over a component while it is pressed or hovered. DebugIndication creates one
 * DebugIndicationNode per interaction source. Each node collects that source's interactions from
 * the moment it attaches, keeps counts, and asks for a redraw so draw() paints the veils over the
 * content.
 */
package elnovia.ui.examples

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import kotlinx.coroutines.launch

/** An example body that emits its content with a context. */
interface ElnoviaComposable {
  fun ElnoviaContext.emit()
}

/** An example shown in a demo. */
interface ExampleForDemo {
  fun ElnoviaContext.example()
}

/** An indication that shows its node's states: a red veil while pressed, a blue one while hovered. */
object DebugIndication : IndicationNodeFactory {
  override fun create(interactionSource: InteractionSource): DelegatableNode = DebugIndicationNode(interactionSource)

  override fun equals(other: Any?) = other === this

  override fun hashCode() = javaClass.hashCode()
}

private class DebugIndicationNode(private val source: InteractionSource) : Modifier.Node(), DrawModifierNode {
  /**
   * Counts rather than flags: after two presses and one release, pressed is still 1, so the red
   * veil stays.
   */
  private var pressed = 0
  private var hovered = 0

  override fun onAttach() {
    // The collection runs in the node's own coroutine scope, which ends when the node detaches, so
    // it stops with the node.
    coroutineScope.launch {
      source.interactions.collect {
        when (it) {
          is PressInteraction.Press -> pressed++
          is PressInteraction.Release, is PressInteraction.Cancel -> pressed--
          is HoverInteraction.Enter -> hovered++
          is HoverInteraction.Exit -> hovered--
        }
        // The counters are plain fields, not snapshot state, so without this call draw would not
        // run again.
        invalidateDraw()
      }
    }
  }

  override fun ContentDrawScope.draw() {
    drawContent()
    if (hovered > 0) drawRect(Color.Blue.copy(alpha = 0.2f))
    // Red is drawn after blue, so it lies on top when the component is hovered and pressed
    // together.
    if (pressed > 0) drawRect(Color.Red.copy(alpha = 0.3f))
  }
}
