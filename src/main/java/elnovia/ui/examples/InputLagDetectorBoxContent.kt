/*
 * Fills the input-lag test area with a full-size canvas that InputLagDetectorCanvasContent paints
 * from the shared cursor position, velocity tracker and frame count, and lays a text of
 * instructions over it. The text reads the same framesAhead state that the canvas is given, so
 * both show the same expected lag.
 */
package elnovia.ui.examples

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ElnoviaContext

class InputLagDetectorBoxContent(
  private val cursorVelocityTracker: CursorVelocityTracker,
  private val cursorPosition: MutableState<Offset>,
  private val framesAhead: MutableState<Int>,
) : (BoxScope) -> Unit {
  override fun invoke(boxScope: BoxScope) {
    // The cast expects the passed BoxScope to also implement ElnoviaContext. Any other scope
    // throws ClassCastException here.
    with(boxScope as ElnoviaContext) {
      // Because the canvas is emitted before the Column inside the box, the instruction text is
      // drawn on top of it.
      Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = InputLagDetectorCanvasContent(cursorPosition, cursorVelocityTracker, framesAhead)
      )
      Column(modifier = Modifier.padding(4.dp)) {
        val text = buildString {
          append("Move your mouse in this area to test the input lag\n")
          append("The cursor should match with red when moved with constant speed.\n")
          append("Left mouse button / Left mouse button + Shift -> increase/decrease expected input lag\n")
          append("Right mouse button -> simulate mouse movement with robot\n")
          append("Expected input lag is ${framesAhead.value} frame")
          // Values of 0 or 2 produce "frames"; a value of 1 produces "frame".
          append(if (framesAhead.value != 1) "s" else "")
        }
        UiText(text, style = TextStyleKeys.defaultMultiline, paragraphStyle = NoriaParagraphStyle.multiline)
      }
    }
  }
}
