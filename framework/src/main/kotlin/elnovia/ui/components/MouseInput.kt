/*
 * Wraps content in a Box that reports each finished click to onClick, passing the event holding
 * the release. It consumes nothing, so the content handles the same click.
 */
package elnovia.ui.components

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** Calls [onClick] with the release of each click on [content], without taking the click from what is inside. */
fun ElnoviaContext.withMouseInput(onClick: (PointerEvent) -> Unit, content: ElnoviaContext.() -> Unit) =
  emit { MouseInputOf(onClick, content) }

@Composable
private fun MouseInputOf(onClick: (PointerEvent) -> Unit, content: ElnoviaContext.() -> Unit) {
  val clicks = Modifier.pointerInput(onClick) {
    awaitEachGesture {
      // Starts even when the content already consumed the press.
      awaitFirstDown(requireUnconsumed = false)
      // Null when the press is cancelled or a child consumed the release; then onClick is not
      // called.
      if (waitForUpOrCancellation() != null) onClick(currentEvent)
    }
  }
  Box(clicks) { runPlain { RootContext.content() } }
}
