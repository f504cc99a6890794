package fleet.compose.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import fleet.util.EnumSet

enum class Edge { Top, Bottom, Start, End }

/** The ring between [shape] at [outer] (placed at [offset]) and at [inner] (placed at [innerOffset]). */
private fun DrawScope.ring(shape: Shape, outer: Size, offset: Offset, inner: Size, innerOffset: Offset): Path {
  fun outline(size: Size, at: Offset) = Path().apply {
    addOutline(shape.createOutline(size, layoutDirection, this@ring))
    translate(at)
  }
  return Path.combine(PathOperation.Difference, outline(outer, offset), outline(inner, innerOffset))
}

/** A line of [width] just outside the bounds, in [shape], drawn on [enabledEdges] only. */
fun Modifier.outline(width: Dp, color: Color, shape: Shape, enabledEdges: EnumSet<Edge>) = drawBehind {
  val w = width.toPx()
  val ring = ring(shape, Size(size.width + 2 * w, size.height + 2 * w), Offset(-w, -w), size, Offset.Zero)
  clipRect(
    left = if (Edge.Start in enabledEdges) -w else 0f,
    top = if (Edge.Top in enabledEdges) -w else 0f,
    right = if (Edge.End in enabledEdges) size.width + w else size.width,
    bottom = if (Edge.Bottom in enabledEdges) size.height + w else size.height,
  ) { drawPath(ring, color) }
}

/** A fill of [color] in [shape], with a border of [borderWidth] inside the bounds on [enabledEdges] only. */
fun Modifier.surface(color: Color, borderWidth: Dp, borderColor: Color, shape: Shape, enabledEdges: EnumSet<Edge> = EnumSet.allOf()) = drawBehind {
  val w = borderWidth.toPx()
  drawPath(Path().apply { addOutline(shape.createOutline(size, layoutDirection, this@drawBehind)) }, color)
  val ring = ring(shape, size, Offset.Zero, Size(size.width - 2 * w, size.height - 2 * w), Offset(w, w))
  clipRect(
    left = if (Edge.Start in enabledEdges) 0f else w,
    top = if (Edge.Top in enabledEdges) 0f else w,
    right = if (Edge.End in enabledEdges) size.width else size.width - w,
    bottom = if (Edge.Bottom in enabledEdges) size.height else size.height - w,
  ) { drawPath(ring, borderColor) }
}
