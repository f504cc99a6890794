package elnovia.ui.examples

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import kotlin.random.Random

private val rnd = Random

fun composePointerInputModifiersExamples(): Gallery = gallery(
  "Compose Pointer Input Modifiers",
  ElnoviaExamples.sourceCodeForFile("ComposePointerInputModifiers.kt"),
  composePointerInputModifiersExamplesBlock
)

/**
 * Each channel is drawn from 0..255; alpha stays fully opaque.
 */
fun Color.Companion.random(): Color = Color(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))

/**
 * Keyed on Unit, so the block is not restarted when label or flags change; their values are read
 * once, when it first runs.
 */
private fun Modifier.logPointerInput(
  label: String,
  shareWithNodesBehind: Boolean = true,
  interceptOutOfBoundsDragEventsAfterPress: Boolean = true,
  inboundDragEnabled: Boolean = false
): Modifier = pointerInput(Unit) {
  this.shareWithNodesBehind = shareWithNodesBehind
  this.interceptOutOfBoundsDragEventsAfterPress = interceptOutOfBoundsDragEventsAfterPress
  this.inboundDragEnabled = inboundDragEnabled
  awaitPointerEventScope(logPointerInputAwait(label))
}
