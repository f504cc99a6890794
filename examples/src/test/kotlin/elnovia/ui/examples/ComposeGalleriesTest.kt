package elnovia.ui.examples

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ComposeGalleriesTest {
  @Test
  fun intrinsicMinHeightSizesTheDividerToTheTexts() = runComposeUiTest {
    val example = openExample("Compose Intrinsics", "Compose Two UI Texts")
    val height = example.boundsInRoot.height
    val text = onNode(hasText("there") and hasAnyAncestor(hasTestTag("Compose Two UI Texts"))).boundsInRoot
    // IntrinsicSize.Min keeps the row at the text's height instead of the column's 500.dp cap.
    assertEquals(text.height, height, 1f)
    assertTrue(height < with(density) { 40.dp.toPx() })
  }

  @Test
  fun zIndexSummingPutsTheBlueTextOnTopUntilItIsUnchecked() = runComposeUiTest {
    val example = openExample("Compose Layout", "Layout ZIndex Summing")
    val inExample = hasAnyAncestor(hasTestTag("Layout ZIndex Summing"))
    val red = onNode(hasText("Drawn first") and inExample).boundsInRoot
    // The blue text is offset 20.dp into the red text's place; the summed zIndex 4 beats 3.
    assertEquals(Color.Blue, pixelAt(red.left + 1, red.top + 1))
    onNode(hasText("Enable zIndex") and inExample).performClick()
    waitForIdle()
    assertEquals(Color.Red, pixelAt(red.left + 1, red.top + 1))
    example.assertExists()
  }

  @Test
  fun collectAsStateShowsEachNumberTheFlowEmits() = runComposeUiTest {
    openExample("Compose Runtime", "collectAsState")
    onNodeWithText("Counter: 0").assertExists()
    mainClock.advanceTimeBy(2_100)
    onNodeWithText("Counter: 2").assertExists()
  }

  @Test
  fun lastBaselinesOfBothTextsLineUp() = runComposeUiTest {
    openExample("Compose Alignment Lines", "Simple Text Alignment Last Baseline")
    fun lastBaseline(text: String): Float {
      val inExample = hasAnyAncestor(hasTestTag("Simple Text Alignment Last Baseline"))
      val node = onNode(hasText(text) and inExample).fetchSemanticsNode()
      val layout = mutableListOf<TextLayoutResult>()
      node.config[SemanticsActions.GetTextLayoutResult].action!!(layout)
      return node.boundsInRoot.top + layout.single().lastBaseline
    }
    // The two-line text is larger and padded by 10.dp, yet its last line sits on the other's baseline.
    assertEquals(lastBaseline("One\nOne"), lastBaseline("Two"), 1f)
  }

  @Test
  fun typedCornerRadiusAndEdgesReshapeTheOutline() = runComposeUiTest {
    val example = openExample("Compose Modifiers", "Compose Outline Example")
    val inExample = hasAnyAncestor(hasTestTag("Compose Outline Example"))
    val bounds = example.boundsInRoot
    val corner = with(density) { 5.dp.toPx() }
    val top = bounds.bottom - with(density) { 80.dp.toPx() }
    // At 10.dp the top corner's point 5.dp in lies on the cyan surface border; at 30.dp it lies
    // outside the shape, on the red outline.
    assertEquals(Color.Cyan, pixelAt(bounds.left + corner, top + corner))
    onNode(hasSetTextAction() and inExample and hasText("10.0")).performTextReplacement("30")
    waitForIdle()
    onNode(hasSetTextAction() and inExample and hasText("30")).assertExists()
    assertEquals(Color.Red, pixelAt(bounds.left + corner, top + corner))
    // Without the top edge, nothing is drawn above the shape.
    onNode(hasText("Top") and inExample).performClick()
    waitForIdle()
    assertEquals(Color.White, pixelAt(bounds.left + with(density) { 40.dp.toPx() }, top - 2))
    // Without any edge, neither the outline nor the border shows, corners included.
    for (edge in listOf("Bottom", "Start", "End")) onNode(hasText(edge) and inExample).performClick()
    waitForIdle()
    assertEquals(0, example.countPixels { (it.red > 0.5f && it.green < 0.3f && it.blue < 0.3f) || (it.red < 0.3f && it.green > 0.5f) })
  }

  @Test
  fun galleriesWithoutExamplesShowTheirNameAndSource() = runComposeUiTest {
    openGallery("Compose Blend Modes")
    onNode(hasText("Source") and hasClickAction()).performClick()
    onNode(hasText("composeBlendModesGallery", substring = true)).assertExists()
    // Every gallery finds the file its source text is looked up by.
    assertEquals(emptyList<String>(), ElnoviaExamples.elnoviaExamples().filter { it.sourceCode().isBlank() }.map { it.name })
  }
}
