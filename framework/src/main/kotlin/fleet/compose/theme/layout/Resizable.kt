/*
 * Wraps content in a box whose size is read from a StateCell and puts a 4 dp drag handle along
 * each chosen edge. Dragging a handle converts the pointer delta from pixels to dp, adjusts one
 * side of the stored size and writes it back to the cell. The outer box, and the content box
 * inside it, are both sized from the cell each time the composable runs.
 */
package fleet.compose.theme.layout

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.Edge
import java.awt.Cursor

/**
 * An area of the size [state] holds; dragging its [edges] resizes it and writes the new size to
 * [state]. The content is laid out at that size. The bottom and end edges grow the area, the top
 * and start edges shrink it.
 */
fun ElnoviaContext.Resizable(state: StateCell<DpSize>, edges: Set<Edge>, content: ElnoviaContext.() -> Unit) =
  emit { ResizableOf(state, edges, content) }

@Composable
private fun ResizableOf(state: StateCell<DpSize>, edges: Set<Edge>, content: ElnoviaContext.() -> Unit) {
  // Captured during composition and used inside the gesture to turn pixel drag deltas into dp.
  val density = LocalDensity.current
  Box(Modifier.size(state.read())) {
    // propagateMinConstraints passes the box's fixed size on as the minimum, so the content fills
    // the whole area rather than shrinking to its own size.
    Box(Modifier.size(state.read()), propagateMinConstraints = true) { runPlain { RootContext.content() } }
    for (edge in edges) {
      // Start and End handles are vertical strips, 4 dp wide and full height, with a
      // horizontal-resize cursor. Top and Bottom handles are horizontal strips with a
      // vertical-resize cursor.
      val vertical = edge == Edge.Start || edge == Edge.End
      val handle = if (vertical) Modifier.width(4.dp).fillMaxHeight() else Modifier.height(4.dp).fillMaxWidth()
      val alignment = when (edge) {
        Edge.Top -> Alignment.TopCenter
        Edge.Bottom -> Alignment.BottomCenter
        Edge.Start -> Alignment.CenterStart
        Edge.End -> Alignment.CenterEnd
      }
      Box(
        handle.align(alignment)
          .pointerHoverIcon(PointerIcon(Cursor(if (vertical) Cursor.E_RESIZE_CURSOR else Cursor.N_RESIZE_CURSOR)))
          .pointerInput(edge) {
            // pointerInput is keyed on the edge, so its gesture detection restarts when the edge
            // changes. Each change is consumed so that enclosing handlers do not act on it too.
            detectDragGestures { change, drag ->
              change.consume()
              val d = with(density) { DpSize(drag.x.toDp(), drag.y.toDp()) }
              // Only the dragged edge's axis changes, and that side is kept at least 8 dp.
              // Example: at 200 dp wide, a 30 dp drag to the right gives 230 dp on End and 170 dp
              // on Start. At 10 dp, a 5 dp drag left on End is held at 8 dp.
              state.update {
                when (edge) {
                  Edge.End -> it.copy(width = (it.width + d.width).coerceAtLeast(8.dp))
                  Edge.Start -> it.copy(width = (it.width - d.width).coerceAtLeast(8.dp))
                  Edge.Bottom -> it.copy(height = (it.height + d.height).coerceAtLeast(8.dp))
                  Edge.Top -> it.copy(height = (it.height - d.height).coerceAtLeast(8.dp))
                }
              }
            }
          },
      )
    }
  }
}
