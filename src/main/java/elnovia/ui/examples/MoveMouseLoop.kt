/*
 * Moves the mouse through the robot 100 times, about 8 ms apart, and shifts the shared position 15
 * dp right after each move, for 1500 dp in total. The caller sees the final position through the
 * ref.
 */
package elnovia.ui.examples

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import elnovia.robot.awt.Robot
import elnovia.robot.awt.mouseMove

internal suspend fun moveMouseLoop(robot: Robot, currentPos: Ref.ObjectRef<DpOffset>) {
  repeat(100) {
    mouseMove(robot, currentPos.element)
    delay(8)
    currentPos.element += DpOffset(15.dp, 0.dp)
  }
}
