/*
 * Checks the message-style galleries by counting text nodes and comparing node bounds after a
 * click or hover. Lookups match the glyphs and labels the examples draw, such as × and ☑, so
 * changing those texts breaks the tests.
 */
package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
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

class MessageGalleriesTest {
  @Test
  fun closedBannerGoesAway() = runComposeUiTest {
    openExample("Banners", "Floating Banners")
    val inExample = hasAnyAncestor(hasTestTag("Floating Banners"))
    // Five banners show at first; closing the first one with its × leaves four.
    onAllNodes(hasText("File has been changed on disk") and inExample).assertCountEquals(5)
    onAllNodes(hasText("×") and inExample)[0].performClick()
    onAllNodes(hasText("File has been changed on disk") and inExample).assertCountEquals(4)
  }

  @Test
  fun doNotAskCheckboxWritesItsState() = runComposeUiTest {
    openExample("Alerts", "Alerts")
    // The glyph in the label flips from ☑ to ☐, so the text alone shows the new state.
    onNodeWithText("☑ Do not ask again").performClick()
    onNodeWithText("☐ Do not ask again").assertExists()
  }

  @Test
  fun bigToastIsTaller() = runComposeUiTest {
    openExample("Toasts", "Toast")
    val small = onAllNodesWithText("Copy ⌘C")[0].boundsInRoot
    val big = onAllNodesWithText("Hold ⌘Q to Quit")[0].boundsInRoot
    // Only the first node of each toast text is compared, by the height of its bounds.
    assertTrue(big.height > small.height)
  }

  @Test
  fun toolbarLaysItsButtonsInOneRow() = runComposeUiTest {
    openExample("Toolbar", "Default Toolbar")
    val buttons = onAllNodes(hasContentDescription("icons.settings") and hasAnyAncestor(hasTestTag("Default Toolbar")))
    val bounds = (0 until 3).map { buttons[it].fetchSemanticsNode().boundsInRoot }
    // A single distinct top among the first three settings buttons means they share one row, and
    // their rising left edges give their order.
    assertEquals(1, bounds.map { it.top }.distinct().size)
    assertTrue(bounds[0].left < bounds[1].left && bounds[1].left < bounds[2].left)
  }

  @Test
  fun shortcutViewsShowTheKeymapsKeys() = runComposeUiTest {
    openExample("Shortcuts", "Shortcut Views")
    // EditSettingsFile is bound to Ctrl+, in both sizes.
    onAllNodesWithText(",").assertCountEquals(2)
    onAllNodesWithText("Esc").assertCountEquals(2)
  }

  @Test
  fun tooltipShowsTheClickCount() = runComposeUiTest {
    openExample("Tooltip", "Tooltip")
    onNodeWithText("Point or click on me").performClick()
    // After the click, the pointer moves 2 px off centre to hover. One second later the tooltip
    // must show the count of one click.
    onNodeWithText("Point or click on me").performMouseInput { moveTo(center + Offset(2f, 0f)) }
    mainClock.advanceTimeBy(1_000)
    onNodeWithText("Tooltip text 1").assertExists()
  }
}
