package elnovia.ui.examples

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the red mark where the cursor is expected [framesAhead] frames on, at the speed [tracker] measured. */
class InputLagDetectorCanvasContent(
  private val cursorPosition: MutableState<Offset>,
  private val tracker: CursorVelocityTracker,
  private val framesAhead: MutableState<Int>,
) : (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    val expected = cursorPosition.value + (tracker.velocity ?: Offset.Zero) * framesAhead.value.toFloat()
    drawScope.drawCircle(Color.Red, radius = 6f, center = expected)
  }
}
