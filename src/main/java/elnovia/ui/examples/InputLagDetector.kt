package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isShiftPressed
import androidx.compose.ui.input.pointer.onPointerEvent
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import java.awt.MouseInfo
import kotlin.jvm.internal.Ref
import elnovia.ElnoviaContext
import elnovia.robot.awt.Robot

/**
 * An area that follows the cursor: the red mark is drawn where the cursor will be [framesAhead]
 * frames later at its present speed. A left click adds a frame, Shift and a left click takes one
 * away; a right click lets the robot move the cursor from where it is.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun ElnoviaContext.inputLagDetector() {
  val cursorPosition = remember { mutableStateOf(Offset.Zero) }
  val framesAhead = remember { mutableStateOf(0) }
  val tracker = remember { CursorVelocityTracker() }
  val robotStart = remember { mutableStateOf<DpOffset?>(null) }
  LaunchedEffect(robotStart.value) {
    val start = robotStart.value ?: return@LaunchedEffect
    moveMouseLoop(Robot(), Ref.ObjectRef<DpOffset>().apply { element = start })
    robotStart.value = null
  }
  Box(
    Modifier.fillMaxWidth().height(300.dp)
      .onPointerEvent(PointerEventType.Move) { event ->
        val position = event.changes.first().position
        cursorPosition.value = position
        tracker.update(position)
      }
      .onPointerEvent(PointerEventType.Press) { event ->
        when (event.button) {
          PointerButton.Primary -> if (event.keyboardModifiers.isShiftPressed) framesAhead.value-- else framesAhead.value++
          PointerButton.Secondary -> robotStart.value = MouseInfo.getPointerInfo().location.let { DpOffset(it.x.dp, it.y.dp) }
          else -> {}
        }
      },
  ) {
    InputLagDetectorBoxContent(tracker, cursorPosition, framesAhead).invoke(this)
  }
}
