package elnovia.ui.examples

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.hasAnyAncestor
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
}
