/*
 * Keeps a sliding window of the latest cursor positions and, on each update, recomputes the mean
 * step between consecutive positions.
 */
package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import java.util.ArrayDeque

/** Averages the cursor movement between the last [windowSize] positions. */
class CursorVelocityTracker {
  val windowSize = 5
  val positions = ArrayDeque<Offset>(windowSize)

  var velocity: Offset? = null

  fun update(position: Offset) {
    if (positions.size >= windowSize) {
      positions.removeFirst()
    }
    positions.addLast(position)

    val velocities = positions.zipWithNext { prev, next -> next - prev }
    // With positions (0,0), (2,0) and (6,0), the steps (2,0) and (4,0) average to (3,0). A single
    // position gives Offset.Zero, so velocity is null only before the first update.
    velocity = velocities
      .fold(Offset.Zero) { acc, velocity -> acc + velocity }
      .let { sum -> if (velocities.isNotEmpty()) sum / velocities.size.toFloat() else sum }
  }
}
