/*
 * Adds a hover tooltip to any node. Pointer enter and exit events flip a remembered flag. An
 * overlay on the main host emits a TooltipBox only while that flag is set.
 */
package fleet.compose.theme.components.modifiers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.onPointerEvent
import androidx.compose.ui.unit.IntOffset
import elnovia.impl.emit
import elnovia.ui.layout.MainOverlayHost
import elnovia.ui.layout.overlay
import fleet.compose.theme.components.TooltipBox

/** Shows [text] in a tooltip below this node while the pointer is over it. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.tooltip(text: String): Modifier = composed {
  var hovered by remember { mutableStateOf(false) }
  this.onPointerEvent(PointerEventType.Enter) { hovered = true }
    .onPointerEvent(PointerEventType.Exit) { hovered = false }
    .overlay(MainOverlayHost) {
      // The align callback puts the tooltip's top-left corner at the anchor's left and bottom
      // edges, so it hangs just below the hovered node.
      if (hovered) emit { androidx.compose.foundation.layout.Box(align(androidx.compose.ui.Modifier) { anchor, _, _ -> IntOffset(anchor.left, anchor.bottom) }) { TooltipBox(text) } }
    }
}
