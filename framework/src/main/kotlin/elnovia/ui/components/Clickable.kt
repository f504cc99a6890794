/*
 * Wraps content in a Box whose pointer handler calls update once per finished press and release.
 * With STOP it consumes the release, so handlers around it don't act on it.
 */
package elnovia.ui.components

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.model.Propagate

/** Calls [update] when [content] is clicked; with [Propagate.CONTINUE] the click goes on to the handlers around it. */
fun ElnoviaContext.clickable(update: () -> Unit, propagate: Propagate = Propagate.STOP, content: ElnoviaContext.() -> Unit) =
  emit { ClickableOf(update, propagate, content) }

@Composable
private fun ClickableOf(update: () -> Unit, propagate: Propagate, content: ElnoviaContext.() -> Unit) = Box(
  Modifier.pointerInput(propagate) {
    awaitEachGesture {
      // requireUnconsumed = false starts the gesture even when a child already consumed the press.
      awaitFirstDown(requireUnconsumed = false)
      // Null when the press is cancelled or the release was already consumed, for example by an
      // inner clickable with STOP; then update is not called.
      val up = waitForUpOrCancellation() ?: return@awaitEachGesture
      update()
      if (propagate == Propagate.STOP) up.consume()
    }
  },
) { runPlain { RootContext.content() } }
