package elnovia.ui.examples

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
import androidx.compose.ui.test.performScrollToNode
import fleet.compose.theme.components.gallery.GalleryView

/** Opens [gallery] in the program's view. */
fun ComposeUiTest.openGallery(gallery: String) {
  setContent { GalleryView(ElnoviaExamples.elnoviaExamples()) }
  onNodeWithTag("galleries").performScrollToNode(hasText(gallery) and hasClickAction())
  onNode(hasText(gallery) and hasClickAction()).performClick()
}

/** Opens [gallery] in the program's view and returns the example titled [example], scrolled into view. */
fun ComposeUiTest.openExample(gallery: String, example: String): SemanticsNodeInteraction {
  openGallery(gallery)
  onNodeWithTag("examples").performScrollToNode(hasText(example))
  return onNodeWithTag(example)
}

val SemanticsNodeInteraction.boundsInRoot: Rect get() = fetchSemanticsNode().boundsInRoot

/** The colour the root shows at [x], [y] (pixels in the root). */
fun ComposeUiTest.pixelAt(x: Float, y: Float): Color =
  onRoot().captureToImage().toPixelMap()[x.toInt(), y.toInt()]
