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
import androidx.compose.ui.graphics.drawscope.clipPath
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

/**
 * The parts of the rectangle [left]..[right] × [top]..[bottom] that belong to [enabledEdges]: each
 * edge takes what lies nearer to it than to the edges beside it, cut at 45° from the corners, so a
 * corner between two edges left out keeps nothing.
 */
private fun edgeRegions(left: Float, top: Float, right: Float, bottom: Float, enabledEdges: EnumSet<Edge>) = Path().apply {
  val d = minOf(right - left, bottom - top) / 2
  fun region(a: Offset, b: Offset, c: Offset, d: Offset) {
    moveTo(a.x, a.y)
    lineTo(b.x, b.y)
    lineTo(c.x, c.y)
    lineTo(d.x, d.y)
    close()
  }
  if (Edge.Top in enabledEdges) region(Offset(left, top), Offset(right, top), Offset(right - d, top + d), Offset(left + d, top + d))
  if (Edge.Bottom in enabledEdges) region(Offset(left, bottom), Offset(right, bottom), Offset(right - d, bottom - d), Offset(left + d, bottom - d))
  if (Edge.Start in enabledEdges) region(Offset(left, top), Offset(left + d, top + d), Offset(left + d, bottom - d), Offset(left, bottom))
  if (Edge.End in enabledEdges) region(Offset(right, top), Offset(right - d, top + d), Offset(right - d, bottom - d), Offset(right, bottom))
}

/** A line of [width] just outside the bounds, in [shape], drawn on [enabledEdges] only. */
fun Modifier.outline(width: Dp, color: Color, shape: Shape, enabledEdges: EnumSet<Edge>) = drawBehind {
  val w = width.toPx()
  val ring = ring(shape, Size(size.width + 2 * w, size.height + 2 * w), Offset(-w, -w), size, Offset.Zero)
  clipPath(edgeRegions(-w, -w, size.width + w, size.height + w, enabledEdges)) { drawPath(ring, color) }
}

/** A fill of [color] in [shape], with a border of [borderWidth] inside the bounds on [enabledEdges] only. */
fun Modifier.surface(color: Color, borderWidth: Dp, borderColor: Color, shape: Shape, enabledEdges: EnumSet<Edge> = EnumSet.allOf()) = drawBehind {
  val w = borderWidth.toPx()
  drawPath(Path().apply { addOutline(shape.createOutline(size, layoutDirection, this@drawBehind)) }, color)
  val ring = ring(shape, size, Offset.Zero, Size(size.width - 2 * w, size.height - 2 * w), Offset(w, w))
  clipPath(edgeRegions(0f, 0f, size.width, size.height, enabledEdges)) { drawPath(ring, borderColor) }
}
