package elnovia.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import elnovia.ElnoviaContext
import elnovia.impl.runPlain

/** A layer over the window where overlays are drawn, each anchored to the node that asked for it. */
open class OverlayHost {
  internal val overlays = mutableStateListOf<Overlay>()
}

/** The overlay layer of the program's window. */
object MainOverlayHost : OverlayHost()

internal class Overlay(content: OverlayScope.() -> Unit) {
  var content by mutableStateOf(content)
  var anchorBounds by mutableStateOf(IntRect.Zero)
}

/** The receiver of an overlay's content: it knows the anchor's bounds in the layer. */
class OverlayScope internal constructor(val anchorBounds: IntRect, private val hostSize: IntSize) : ElnoviaContext {
  /** Places what [modifier] leads, all of it, at the offset [position] gives from the anchor's bounds, this size and the layer's size. */
  fun align(modifier: Modifier, position: (IntRect, IntSize, IntSize) -> IntOffset): Modifier = Modifier.layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
    layout(placeable.width, placeable.height) {
      placeable.place(position(anchorBounds, IntSize(placeable.width, placeable.height), hostSize))
    }
  }.then(modifier)

  /**
   * Places this beside the anchor: above or below it as [place] says, lined up with the anchor's
   * edge that [direction] starts from.
   */
  fun Modifier.alignByAnchor(place: Alignment.Vertical, direction: Alignment.Horizontal): Modifier = align(this) { anchor, size, _ ->
    val y = if (place == Alignment.Top) anchor.top - size.height else anchor.bottom
    val x = if (direction == Alignment.End) anchor.right - size.width else anchor.left
    IntOffset(x, y)
  }

  /** Places this before or after the anchor as [place] says, lined up with its edge that [direction] starts from. */
  fun Modifier.alignByAnchor(place: Alignment.Horizontal, direction: Alignment.Vertical): Modifier = align(this) { anchor, size, _ ->
    val x = if (place == Alignment.Start) anchor.left - size.width else anchor.right
    val y = if (direction == Alignment.Bottom) anchor.bottom - size.height else anchor.top
    IntOffset(x, y)
  }

  /** Places what [modifier] leads inside the anchor's bounds, at [alignment]. */
  fun alignInAnchor(modifier: Modifier, alignment: Alignment): Modifier = align(modifier) { anchor, size, _ ->
    anchor.topLeft + alignment.align(size, anchor.size, androidx.compose.ui.unit.LayoutDirection.Ltr)
  }
}

/** Shows [content] in [host]'s layer while this node is in the composition, anchored to it. */
fun Modifier.overlay(host: OverlayHost, content: OverlayScope.() -> Unit): Modifier = this then OverlayElement(host, content)

private data class OverlayElement(val host: OverlayHost, val content: OverlayScope.() -> Unit) : ModifierNodeElement<OverlayNode>() {
  override fun create() = OverlayNode(host, Overlay(content))

  override fun update(node: OverlayNode) {
    node.overlay.content = content
  }
}

private class OverlayNode(val host: OverlayHost, val overlay: Overlay) : Modifier.Node(), GlobalPositionAwareModifierNode {
  override fun onAttach() {
    host.overlays += overlay
  }

  override fun onDetach() {
    host.overlays -= overlay
  }

  override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
    // The whole anchor, also where a scrolling area around it clips it.
    overlay.anchorBounds = IntRect(coordinates.positionInRoot().round(), coordinates.size)
  }
}

/** Draws [host]'s overlays over the content before it; it fills the window from its top left. */
@Composable
fun OverlayLayer(host: OverlayHost = MainOverlayHost) {
  var size by remember { mutableStateOf(IntSize.Zero) }
  Box(Modifier.fillMaxSize().onSizeChanged { size = it }) {
    for (overlay in host.overlays) Box { runPlain { OverlayScope(overlay.anchorBounds, size).(overlay.content)() } }
  }
}
