/*
 * Drives the popup, context-menu, dropdown and combo-box examples through Compose UI tests. Each
 * test calls openExample with a gallery title and an example title. It then acts with clicks,
 * mouse input or typed text, and checks the result by counting nodes with a given text or by
 * comparing bounds in the root. Only the submenu test moves the test clock by hand, to see an
 * effect that is held back in time.
 */
package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.rightClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PopupGalleriesTest {
  @Test
  fun choosingLeftPlacesThePopupBeforeItsAnchorAndOpensItDownwards() = runComposeUiTest {
    openExample("Popup", "Popup")
    onNodeWithText("Bottom  ▾").performClick()
    onNodeWithText("Left").performClick()
    // After "Left" is chosen, another dropdown in the example shows "TopToBottom".
    onNodeWithText("TopToBottom  ▾").assertExists()
    // The second anchor is the positioned one; its popup now opens before it, from its top down.
    // Both texts are padded (the anchor by 15 by 30 dp, the popup by 2 by 5 dp) inside their boxes.
    val anchor = onAllNodesWithText("Popup Anchor")[1].boundsInRoot.let { it.copy(it.left - 15, it.top - 30, it.right + 15, it.bottom + 30) }
    val popups = onAllNodesWithText("I am Popup").fetchSemanticsNodes().map { it.boundsInRoot.let { b -> b.copy(b.left - 2, b.top - 5, b.right + 2, b.bottom + 5) } }
    // The popup's padded right edge may pass the anchor's padded left edge by at most one pixel,
    // and the two tops must be exactly equal. Any one of the popup texts may match. On failure the
    // message prints all the bounds.
    assertTrue("$anchor $popups", popups.any { it.right <= anchor.left + 1 && it.top == anchor.top })
  }

  @Test
  fun anchorClickTogglesTheCloseablePopup() = runComposeUiTest {
    openExample("Popup", "Closeable Popup")
    // The popup starts closed, and each click on the anchor flips it: zero, then one, then zero
    // nodes.
    onAllNodesWithText("I am a Popup").assertCountEquals(0)
    onNodeWithText("Click Me!").performClick()
    onAllNodesWithText("I am a Popup").assertCountEquals(1)
    onNodeWithText("Click Me!").performClick()
    onAllNodesWithText("I am a Popup").assertCountEquals(0)
  }

  @Test
  fun submenuOpensAfterItsHoverDelay() = runComposeUiTest {
    openExample("Context Menus", "Submenu Delay Comparison")
    // A right click opens the menu of the "250 ms" example, and resting the pointer on the submenu
    // entry starts its wait.
    onNodeWithText("250 ms").performMouseInput { rightClick(center) }
    onNodeWithText("Submenu  ▸").performMouseInput { moveTo(center) }
    // At 100 ms nothing is open yet; at 400 ms in all, "Action" shows once. Any delay above 100 ms
    // and up to 400 ms passes, 250 ms for example.
    mainClock.advanceTimeBy(100)
    onAllNodesWithText("Action").assertCountEquals(0)
    mainClock.advanceTimeBy(300)
    onAllNodesWithText("Action").assertCountEquals(1)
  }

  @Test
  fun dropdownShowsTheChosenItem() = runComposeUiTest {
    openExample("Dropdown", "Default Dropdown")
    // Several dropdowns carry this label, and the first one is used.
    onAllNodesWithText("Dropdown  ▾")[0].performClick()
    onNodeWithText("text").performClick()
    // After "text" is chosen, three nodes under the example's tag show it followed by the arrow.
    onAllNodes(hasText("text  ▾") and hasAnyAncestor(hasTestTag("Default Dropdown"))).assertCountEquals(3)
  }

  @Test
  fun comboBoxFiltersByTheTypedTextAndTakesTheChoice() = runComposeUiTest {
    openExample("ComboBox", "Simple ComboBox")
    // The tag keeps the search inside this example. Index 0 is the first input of the default row
    // and index 3 is in the large row.
    val inputs = onAllNodes(hasSetTextAction() and hasAnyAncestor(hasTestTag("Simple ComboBox")))
    // Each input is as wide as its modifier says, 100.dp in the default row and 160.dp in the large
    // one: its text takes that width less 8.dp of padding at each side.
    assertEquals(with(density) { 84.dp.toPx() }, inputs[0].boundsInRoot.width, 1f)
    assertEquals(with(density) { 144.dp.toPx() }, inputs[3].boundsInRoot.width, 1f)
    val input = inputs[0]
    input.performClick()
    input.performTextInput("5")
    // Once "5" is typed, only one node's text contains "example", so the list has been filtered
    // down to the one match.
    onAllNodes(hasText("example", substring = true)).assertCountEquals(1)
    onNode(hasText("example 5")).performClick()
    // Exactly one text input now holds "example 5", so the chosen item reached the input.
    onAllNodes(hasSetTextAction() and hasText("example 5")).assertCountEquals(1)
  }
}
