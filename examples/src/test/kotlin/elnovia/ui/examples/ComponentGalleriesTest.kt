/*
 * Exercises the component galleries through Compose UI tests. Each test opens one example with
 * openExample, which renders the whole gallery view and scrolls that example into view, then
 * clicks, drags or samples pixels and checks what changed. Lookups rely on test tags equal to
 * example titles and on the texts and glyphs the examples draw. Pixel checks go through pixelAt on
 * a capture of the root, so they depend on the theme's colours and on nothing else covering the
 * sampled point.
 */
package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ComponentGalleriesTest {
  @Test
  fun splitButtonArrowOpensItsActions() = runComposeUiTest {
    openExample("Buttons", "Split Buttons")
    // The menu items are not composed until the arrow opens the menu, so none are found at first.
    onAllNodesWithText("Action 2").assertCountEquals(0)
    // Index 0 is the first split button's arrow; it opens that button's menu.
    onAllNodesWithText("▾")[0].performClick()
    onAllNodesWithText("Action 2").assertCountEquals(1)
    // Choosing an item closes the menu again, which the following count of zero checks.
    onNodeWithText("Action 3").performClick()
    onAllNodesWithText("Action 2").assertCountEquals(0)
  }

  @Test
  fun onlyTheEnabledDropdownLinkOpensItsMenu() = runComposeUiTest {
    openExample("Links", "Dropdown Link")
    // "Text" also names a gallery in the list.
    val menuText = hasText("Text") and !hasAnyAncestor(hasTestTag("galleries"))
    // The second link must not open a menu, so nothing outside the gallery list matches; the first
    // then opens a menu with two matching items.
    onAllNodesWithText("Link with menu ▾")[1].performClick()
    onAllNodes(menuText).assertCountEquals(0)
    onAllNodesWithText("Link with menu ▾")[0].performClick()
    onAllNodes(menuText).assertCountEquals(2)
  }

  @Test
  fun rootCheckboxChecksAllChildrenThenClearsThem() = runComposeUiTest {
    openExample("Checkbox", "Checkbox Tree")
    val children = listOf("foo", "baz", "bar", "qux")
    onNodeWithText("foo").performClick()
    // With one child checked out of four, the root is in the mixed state; a click on it then
    // checks every child, and a second click clears them.
    onNodeWithText("root").assert(SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.Indeterminate))
    onNodeWithText("root").performClick()
    children.forEach { onNodeWithText(it).assertIsOn() }
    onNodeWithText("root").assertIsOn().performClick()
    children.forEach { onNodeWithText(it).assertIsOff() }
  }

  @Test
  fun switchTogglesAndResizableGrowsByTheDrag() = runComposeUiTest {
    openExample("Components", "Toggle")
    onNodeWithText("Toggle with label").assertIsOff().performClick()
    onNodeWithText("Toggle with label").assertIsOn()
    val popup = openExample("Components", "Resizable Popup")
    val before = popup.boundsInRoot
    // The end edge's handle is the last 4 dp of the area.
    popup.performMouseInput {
      // The drag starts 2 px inside the right edge at mid height, which stays inside the 4 dp
      // handle at any density of at least 1.
      val start = Offset(before.width - 2f, before.height / 2)
      moveTo(start)
      press()
      moveTo(start + Offset(20f, 0f))
      moveTo(start + Offset(50f, 0f))
      release()
    }
    // The width must grow by the 50 px dragged, within 1 px; for example, 300 px becomes 350 px.
    assertEquals(before.width + 50f, popup.boundsInRoot.width, 1f)
  }

  @Test
  fun chosenSegmentIsFilled() = runComposeUiTest {
    openExample("Segmented Control", "Compose Segmented Control")
    val week = onNode(hasText("Week") and hasAnyAncestor(hasTestTag("Compose Segmented Control")))
    // The clickable segment merges its text, so the node spans the whole segment.
    fun fill() = week.boundsInRoot.let { pixelAt(it.left + 1, it.top + 1) }
    assertEquals(Color.White, fill())
    week.performClick()
    waitForIdle()
    // The theme's primary blue, perhaps under the click's indication.
    val filled = fill()
    // The check accepts any strong blue rather than one exact colour, and the message shows the
    // sampled colour if it fails.
    assertTrue("$filled", filled.blue > 0.8f && filled.red < 0.4f)
  }
}
