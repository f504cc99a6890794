package elnovia.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Takes every mouse event over this node, so that nodes behind it see none. */
fun Modifier.mouseBlocker(): Modifier = pointerInput(Unit) {
  awaitPointerEventScope {
    while (true) awaitPointerEvent().changes.forEach { it.consume() }
  }
}
