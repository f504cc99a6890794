package elnovia.ui.examples

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import fleet.compose.theme.components.gallery.GalleryView

/** Opens [gallery] in the program's view, under the [provided] composition locals. */
fun ComposeUiTest.openGallery(gallery: String, vararg provided: ProvidedValue<*>) {
  setContent { CompositionLocalProvider(*provided) { GalleryView(ElnoviaExamples.elnoviaExamples()) } }
  onNodeWithTag("galleries").performScrollToNode(hasText(gallery) and hasClickAction())
  onNode(hasText(gallery) and hasClickAction()).performClick()
}

/** Opens [gallery] in the program's view and returns the example titled [example], scrolled into view. */
fun ComposeUiTest.openExample(gallery: String, example: String, vararg provided: ProvidedValue<*>): SemanticsNodeInteraction {
  openGallery(gallery, *provided)
  onNodeWithTag("examples").performScrollToNode(hasText(example))
  return onNodeWithTag(example)
}

/** Opens [gallery] in the program's view with the example titled [example] at the top of the list, so that as much of it shows as fits. */
fun ComposeUiTest.openExampleAtTop(gallery: String, example: String): SemanticsNodeInteraction {
  openGallery(gallery)
  onNodeWithTag("examples").performScrollToIndex(ElnoviaExamples.elnoviaExamples().first { it.name == gallery }.examples.indexOfFirst { it.title == example })
  return onNodeWithTag(example)
}

val SemanticsNodeInteraction.boundsInRoot: Rect get() = fetchSemanticsNode().boundsInRoot

/** The colour the root shows at [x], [y] (pixels in the root). */
fun ComposeUiTest.pixelAt(x: Float, y: Float): Color =
  onRoot().captureToImage().toPixelMap()[x.toInt(), y.toInt()]

/** How many pixels of this node's image are of a colour that [matches]. */
fun SemanticsNodeInteraction.countPixels(matches: (Color) -> Boolean): Int = captureToImage().toPixelMap().let { pixels ->
  (0 until pixels.width).sumOf { x -> (0 until pixels.height).count { y -> matches(pixels[x, y]) } }
}
