/*
 * Draws an easing's cubic Bézier curve over the full draw area, with a red dot marking the current
 * progress on it. The curve is built in a unit square and then scaled to the canvas size. The
 * dot's x comes from progress, and its y comes from the easing applied to that progress, so the
 * dot rides on the drawn curve.
 */
package elnovia.ui.examples

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class EasingCurveCanvas(
  private val radius: Dp,
  private val easing: CubicBezierEasing,
  private val progress: State<Float>,
) : (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    with(drawScope) {
      // unit-square curve with the y axis flipped, so the start is at the bottom left
      val normalizedPath = Path().apply {
        moveTo(0f, 1f)
        // The control points (a, b) and (c, d) have their y values flipped to 1 - y, and the curve
        // ends at (1, 0), the top right.
        cubicTo(easing.a, 1 - easing.b, easing.c, 1 - easing.d, 1f, 0f)
      }

      // Scaling maps unit coordinates to pixels, so (1, 0) becomes (width, 0).
      normalizedPath.transform(
        Matrix().apply { scale(size.width, size.height) },
      )

      val curvePath = normalizedPath

      drawPath(
        path = curvePath,
        color = Color.Black,
        style = Stroke(width = 1.dp.toPx()),
      )

      // For example, progress 0.5 on a canvas 200 pixels wide puts x at 100; y is flipped like the
      // curve, so an eased value of 1 reaches the top.
      drawCircle(
        color = Color.Red,
        radius = radius.toPx(),
        center = Offset(
          x = size.width * progress.value,
          y = (1 - easing.transform(progress.value)) * size.height,
        ),
      )
    }
  }
}
