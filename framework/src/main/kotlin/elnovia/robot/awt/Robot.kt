package elnovia.robot.awt

import androidx.compose.ui.unit.DpOffset
import kotlin.math.roundToInt

/** Moves the pointer of the program's display, as a user would (java.awt.Robot). */
class Robot {
  internal val robot = java.awt.Robot()
}

/**
 * Moves the pointer to [pos] on the screen. A dp is one unit of AWT's screen coordinates, which
 * the display's scale already applies.
 */
fun mouseMove(r: Robot, pos: DpOffset) = r.robot.mouseMove(pos.x.value.roundToInt(), pos.y.value.roundToInt())
