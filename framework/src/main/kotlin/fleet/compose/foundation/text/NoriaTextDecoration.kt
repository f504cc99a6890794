/*
 * Describes a line decoration and draws it over a laid-out text. drawTextDecoration walks each
 * line, narrows the requested character range to that line, and takes the horizontal span from the
 * characters' bounding boxes. It takes the height from the line's baseline or top, then strokes a
 * solid, dashed, dotted or wavy line.
 */
package fleet.compose.foundation.text

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/** A line [thickness] dp thick, times [lineHeight], drawn under or through a text, in [color] (the text's own where null). */
data class NoriaTextDecoration(
  val color: Color? = null,
  val position: Position = Position.UNDER,
  val style: Style = Style.SOLID,
  val lineHeight: Float = 1f,
  val thickness: Int = 1,
) {
  enum class Position(val textDecoration: TextDecoration) { UNDER(TextDecoration.Underline), THROUGH(TextDecoration.LineThrough) }

  enum class Style { SOLID, DASHED, DOTTED, WAVY }
}

/** Draws [decoration] in [color] under or through the characters [from] until [to] of [layout], line by line. */
fun DrawScope.drawTextDecoration(
  layout: TextLayoutResult,
  decoration: NoriaTextDecoration,
  color: Color,
  from: Int = 0,
  to: Int = layout.layoutInput.text.length,
) {
  // The stroke width in pixels: a thickness of 1 dp with lineHeight 1.5 at density 2 gives 3 px.
  val width = decoration.thickness.dp.toPx() * decoration.lineHeight
  for (line in 0 until layout.lineCount) {
    val start = maxOf(from, layout.getLineStart(line))
    val end = minOf(to, layout.getLineEnd(line, visibleEnd = true))
    // Lines outside the range, or whose visible part misses it, draw nothing.
    if (start >= end) continue
    val x0 = layout.getBoundingBox(start).left
    // end is exclusive, so the span stops at the right edge of the character before it.
    val x1 = layout.getBoundingBox(end - 1).right
    val y = when (decoration.position) {
      // The line sits 1 px plus one stroke width below the baseline.
      NoriaTextDecoration.Position.UNDER -> layout.getLineBaseline(line) + 1f + width
      NoriaTextDecoration.Position.THROUGH -> (layout.getLineTop(line) + layout.getLineBaseline(line)) / 2 + 1f
    }
    when (decoration.style) {
      NoriaTextDecoration.Style.SOLID -> drawLine(color, Offset(x0, y), Offset(x1, y), width)
      NoriaTextDecoration.Style.DASHED ->
        drawLine(color, Offset(x0, y), Offset(x1, y), width, pathEffect = PathEffect.dashPathEffect(floatArrayOf(3 * width, 2 * width)))
      NoriaTextDecoration.Style.DOTTED ->
        drawLine(color, Offset(x0, y), Offset(x1, y), width, pathEffect = PathEffect.dashPathEffect(floatArrayOf(width, width)))
      NoriaTextDecoration.Style.WAVY -> {
        val wave = Path().apply { moveTo(x0, y) }
        var x = x0
        var up = true
        while (x < x1) {
          val next = minOf(x + 2 * width, x1)
          // Each half-wave spans two widths, bending two widths above or below y in turn, and the
          // last one is cut short at x1.
          wave.quadraticTo((x + next) / 2, if (up) y - 2 * width else y + 2 * width, next, y)
          x = next
          up = !up
        }
        drawPath(wave, color, style = Stroke(width))
      }
    }
  }
}
