/*
 * Tests scrolling, nested scrolling, wheel input on a lazy list, focus traversal and split panes.
 * Positions are built from the example node's bounds plus dp offsets. Checks read pixel colours
 * with pixelAt or compare node bounds. Mouse input sent to the root moves, scrolls and drags at
 * those positions. isBlue here is stricter than in the other galleries' tests.
 */
package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The key input used below belongs to the experimental test API.
 */
@OptIn(ExperimentalTestApi::class)
class ScrollSplitGalleriesTest {
  /**
   * Blue here means a blue channel above 0.9 and a red channel below 0.1.
   */
  private fun Color.isBlue() = blue > 0.9f && red < 0.1f

  @Test
  fun selectedItemStaysInPlaceWhenItemsAreAddedAbove() = runComposeUiTest {
    openExample("Scroll", "Sample")
    // These are the clickable nodes inside the Sample example, minus the add button; index 2 is
    // the third item.
    val items = hasClickAction() and !hasText("Add Item Above") and hasAnyAncestor(hasTestTag("Sample"))
    val item = onAllNodes(items)[2]
    // The item's text is kept so it can be found again after new items shift the indices.
    val text = item.fetchSemanticsNode().config[SemanticsProperties.Text].first().text
    item.performClick()
    val before = onNodeWithText(text).boundsInRoot.top
    onNodeWithText("Add Item Above").performClick()
    onNodeWithText("Add Item Above").performClick()
    // After two insertions above it, the selected item's top must stay within one pixel of where
    // it was.
    assertEquals(before, onNodeWithText(text).boundsInRoot.top, 1f)
  }

  @Test
  fun innerScrollHandsTheRestToTheOuterOne() = runComposeUiTest {
    val outer = openExample("Nested Scrolling", "Nested Scrolling").boundsInRoot
    // This point lies 100 dp right and 150 dp down inside the example.
    val green = Offset(outer.left + with(density) { 100.dp.toPx() }, outer.top + with(density) { 150.dp.toPx() })
    // Before scrolling, the spot 10 dp below the top at that x is blue.
    assertTrue(pixelAt(green.x, outer.top + with(density) { 10.dp.toPx() }).isBlue())
    onRoot().performMouseInput {
      moveTo(green)
      // Ten wheel steps down are sent at the green point.
      repeat(10) { scroll(1f) }
    }
    // The green box scrolled to its end first, then the blue box under it scrolled to its end.
    assertTrue(!pixelAt(green.x, outer.top + with(density) { 10.dp.toPx() }).isBlue())
    // The outer bar lies over the right edge of the 400.dp wide blue area, not at the page's.
    onRoot().performMouseInput { repeat(10) { scroll(-1f) } }
    assertTrue(pixelAt(outer.left + with(density) { 390.dp.toPx() }, outer.top + with(density) { 10.dp.toPx() }).isBlue())
    assertTrue(!pixelAt(outer.left + with(density) { 397.dp.toPx() }, outer.top + with(density) { 10.dp.toPx() }).isBlue())
  }

  @Test
  fun wheelScrollsAnywhereOverTheArea() = runComposeUiTest {
    val title = "Height Key Based Lazy Column Algorithm"
    val area = openExampleAtTop("List View", title).boundsInRoot
    // The row reading "0" inside this example.
    val firstRow = hasText("0") and hasAnyAncestor(hasTestTag(title))
    onNode(firstRow).assertExists()
    // Far right of the narrow row texts, inside the 500.dp area.
    onRoot().performMouseInput {
      moveTo(Offset(area.left + with(density) { 450.dp.toPx() }, area.top + with(density) { 100.dp.toPx() }))
      repeat(10) { scroll(1f) }
    }
    // The first row is gone, so the list scrolled even with the pointer away from the row texts.
    onNode(firstRow).assertDoesNotExist()
  }


  @Test
  fun tabMovesFocusThroughTheScope() = runComposeUiTest {
    openGallery("Focus Traversal")
    // Clicking the first "Focus" button puts focus on the field showing "1", and one Tab moves it
    // to the field showing "2".
    onAllNodesWithText("Focus")[0].performClick()
    val first = onAllNodes(hasSetTextAction() and hasText("1"))[0]
    first.assertIsFocused()
    onRoot().performKeyInput { pressKey(Key.Tab) }
    onAllNodes(hasSetTextAction() and hasText("2"))[0].assertIsFocused()
  }

  @Test
  fun hiddenPartGivesItsRoomAndTheDividerDrags() = runComposeUiTest {
    val split = openExample("Split", "InCaseOf").boundsInRoot
    // Samples are taken on a row 100 dp above the split's bottom. The first pane is checked 10 dp
    // in from the left.
    val y = split.bottom - with(density) { 100.dp.toPx() }
    val firstPane = Offset(split.left + with(density) { 10.dp.toPx() }, y)
    assertTrue(pixelAt(firstPane.x, firstPane.y).isBlue())
    // The divider is grabbed 202 dp left of the split's right edge.
    val divider = split.right - with(density) { 202.dp.toPx() }
    onRoot().performMouseInput {
      moveTo(Offset(divider, y))
      press()
      // Ten moves of 10 dp drag the divider 100 dp left. The spot 50 dp left of where it started
      // then shows the second pane's red.
      repeat(10) { moveBy(Offset(-with(density) { 10.dp.toPx() }, 0f)) }
      release()
    }
    assertEquals(Color.Red, pixelAt(divider - with(density) { 50.dp.toPx() }, y))
    onAllNodesWithText("Hide first")[0].performClick()
    // Hiding the first part gives its room to the second, so red now covers where blue was.
    assertEquals(Color.Red, pixelAt(firstPane.x, firstPane.y))
    // With both parts hidden the split is empty; each Show brings its part back.
    onAllNodesWithText("Hide second")[0].performClick()
    assertEquals(Color.White, pixelAt(firstPane.x, firstPane.y))
    // This offset of 10 is in pixels, not dp.
    assertEquals(Color.White, pixelAt(split.right - 10, y))
    onAllNodesWithText("Show first")[0].performClick()
    // Shown alone, the first part reaches the right edge. Once the second part is back, that edge
    // is red again.
    assertEquals(Color.Blue, pixelAt(split.right - 10, y))
    onAllNodesWithText("Show second")[0].performClick()
    assertEquals(Color.Red, pixelAt(split.right - 10, y))
  }
}
