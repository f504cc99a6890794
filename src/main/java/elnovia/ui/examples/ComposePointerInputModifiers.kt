/*
 * Registers a gallery of pointer-input demos and supplies a modifier that prints every pointer
 * event a node receives. logPointerInput can first add drawBehind to print on each draw. It then
 * starts a pointerInput coroutine that copies its three flags onto the scope and runs the endless
 * loop from logPointerInputAwait.
 */
package elnovia.ui.examples

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.inboundDragEnabled
import androidx.compose.ui.input.pointer.interceptOutOfBoundsDragEventsAfterPress
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.shareWithNodesBehind
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import kotlin.random.Random
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

private val rnd = Random

fun composePointerInputModifiersExamples(): Gallery = gallery(
  "Compose Pointer Input Modifiers",
  ElnoviaExamples.sourceCodeForFile("ComposePointerInputModifiers.kt"),
  ::ComposePointerInputModifiersExamples
)

/**
 * Each channel comes from nextInt(256), so 0..255; alpha stays at its default, so the colors are
 * opaque.
 */
fun Color.Companion.random(): Color = Color(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))

internal fun Modifier.logPointerInput(
  label: String,
  shareWithNodesBehind: Boolean = true,
  interceptOutOfBoundsDragEventsAfterPress: Boolean = true,
  inboundDragEnabled: Boolean = false,
  isDraw: Boolean = false,
): Modifier = (if (isDraw) drawBehind { println("$label: draw") } else this).pointerInput(Unit) {
  // Because the block is keyed on Unit, it starts once per node, so later calls with other flags
  // or labels do not restart it.
  this.shareWithNodesBehind = shareWithNodesBehind
  this.interceptOutOfBoundsDragEventsAfterPress = interceptOutOfBoundsDragEventsAfterPress
  this.inboundDragEnabled = inboundDragEnabled
  awaitPointerEventScope(logPointerInputAwait(label))
}

/**
 * Prints each pointer event that reaches the node, with the node's label, until it is cancelled.
 */
internal fun logPointerInputAwait(label: String): suspend AwaitPointerEventScope.() -> Unit = {
  while (true) {
    // Suspends until the next event; the loop ends only when its coroutine is cancelled.
    val event = awaitPointerEvent()
    println("$label: ${event.type} at ${event.changes.first().position}")
  }
}
