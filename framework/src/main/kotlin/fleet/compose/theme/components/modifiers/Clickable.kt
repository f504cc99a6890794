/*
 * Gives a clickable modifier whose handler also receives the pointer change behind the click. A
 * pointer-input block on the Initial pass stores the first change of every event in a remembered
 * one-slot array. The foundation clickable then hands the last stored change to the handler.
 */
package fleet.compose.theme.components.modifiers

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.clickable as composeClickable

/** The receiver of click handlers. */
interface ClickHandlerScope

private object ClickHandlerScopeOf : ClickHandlerScope

/** Calls [onClick] with the pointer's release when this node is clicked. */
fun Modifier.clickable(onClick: ClickHandlerScope.(PointerInputChange) -> Unit): Modifier = composed {
  // A remembered one-element array acts as a mutable slot. Writing to it on every pointer event
  // causes no recomposition.
  val last = remember { arrayOfNulls<PointerInputChange>(1) }
  pointerInput(Unit) {
    awaitPointerEventScope {
      // The Initial pass sees each event before the clickable underneath handles it, so the slot
      // already holds the release when the click fires.
      while (true) last[0] = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull()
    }
  }.composeClickable { last[0]?.let { ClickHandlerScopeOf.onClick(it) } }
}
