/*
 * Checks the list, tree, table and layout galleries by driving them as a user would and reading
 * the outcome from semantics nodes or root pixels. Most lookups are scoped with inExample, because
 * several examples on one gallery page show the same texts. Row selection is read from the pixel
 * 40 dp to the right of a row's text, which stays white unless the row is highlighted. Tests on
 * long pages scroll the examples list by index before they look for their nodes.
 */
package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.withKeyDown
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ListGalleriesTest {
  /**
   * Matches any node below the node tagged with the example's title.
   */
  private fun inExample(title: String) = hasAnyAncestor(hasTestTag(title))

  @Test
  fun searchedTextSelectsTheFirstMatch() = runComposeUiTest {
    openExample("List View", "List with Custom SpeedSearch")
    // Typing into the example's search field is expected to select the first row whose text
    // matches.
    onNode(hasSetTextAction() and inExample("List with Custom SpeedSearch")).performTextInput("427")
    // Without !hasSetTextAction, the search field would match as well, since it now shows 427 too.
    val row = onNode(hasText("427") and !hasSetTextAction() and inExample("List with Custom SpeedSearch")).boundsInRoot
    assertNotEquals(Color.White, pixelAt(row.right + with(density) { 40.dp.toPx() }, row.center.y))
  }

  @Test
  fun ctrlClickAddsToTheSelection() = runComposeUiTest {
    openExample("List View", "List with Multiple Selection")
    val rows = (1..3).map { onNode(hasText("$it") and inExample("List with Multiple Selection")) }
    rows[0].performClick()
    // Ctrl is held only for the third row's click, so the first row stays selected and the second,
    // never clicked, stays white.
    onRoot().performKeyInput { withKeyDown(Key.CtrlLeft) { rows[2].performClick() } }
    val fills = rows.map { it.boundsInRoot }.map { pixelAt(it.right + with(density) { 40.dp.toPx() }, it.center.y) }
    assertNotEquals(Color.White, fills[0])
    assertEquals(Color.White, fills[1])
    assertNotEquals(Color.White, fills[2])
  }

  @Test
  fun approximatingColumnComposesTheRowsScrolledTo() = runComposeUiTest {
    val title = "List with Constant Height Elements (10) (Lazy Height Approximation)"
    openGallery("List View (Lazy Approx.)")
    // Index 1 is the second example on the gallery page, the one the title names.
    onNodeWithTag("examples").performScrollToIndex(1)
    onNode(hasText("0 (90.0.dp)") and inExample(title)).assertExists()
    onNode(hasText("8 (90.0.dp)") and inExample(title)).assertDoesNotExist()
    // Scrolling by 800 dp moves past about eight 90 dp rows. Row 8, which starts at 720 dp, comes
    // into composition, and row 0, which ends at 90 dp, leaves it.
    onNode(hasScrollAction() and inExample(title)).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, with(density) { 800.dp.toPx() }) }
    onNode(hasText("8 (90.0.dp)") and inExample(title)).assertExists()
    onNode(hasText("0 (90.0.dp)") and inExample(title)).assertDoesNotExist()
  }

  @Test
  fun rowGetsItsHeightAfterTheFirstComposition() = runComposeUiTest {
    val example = openExample("Lazy Constrain", "Lazy Constrain").boundsInRoot
    val text = onNode(hasText("TEXT") and inExample("Lazy Constrain")).boundsInRoot
    // The example must be 32 dp tall with its text centred in it, both within 1 px.
    assertEquals(with(density) { 32.dp.toPx() }, example.height, 1f)
    assertEquals(example.center.y, text.center.y, 1f)
  }

  @Test
  fun lazyTableCellKeepsItsOwnCounter() = runComposeUiTest {
    openGallery("TableView")
    // The first example on the page must show the image described as gallery/kitty.jpg.
    onNode(hasContentDescription("gallery/kitty.jpg")).assertExists()
    onNodeWithTag("examples").performScrollToIndex(2)
    val buttons = hasClickAction() and inExample("Lazy Table")
    // The fifth counter still at 0 is clicked. Exactly one button then reads 1, so no other cell's
    // counter moved.
    onAllNodes(buttons and hasText("0"))[4].performClick()
    onAllNodes(buttons and hasText("1")).assertCountEquals(1)
  }

  @Test
  fun collapsingANodeShowsItsSibling() = runComposeUiTest {
    openExample("Tree View", "Tree")
    onNode(hasText("2") and inExample("Tree")).assertDoesNotExist()
    // Clicking the second ▾ toggle must bring up the node labelled 2, which is absent before.
    onAllNodes(hasText("▾") and inExample("Tree"))[1].performClick()
    onNode(hasText("2") and inExample("Tree")).assertExists()
  }

  @Test
  fun tightConstraintsStretchTheAlignmentHosts() = runComposeUiTest {
    val example = openExample("Layout", "Tight Constraints").boundsInRoot
    val label = onNode(hasText("alignToTheRight") and inExample("Tight Constraints")).boundsInRoot
    // The point sits 20 dp in from the example's right edge and 24 dp below the label, where a
    // green square shows only if its host spans the full width.
    val square = Offset(example.right - with(density) { 20.dp.toPx() }, label.bottom + with(density) { 24.dp.toPx() })
    val color = pixelAt(square.x, square.y)
    // Loose channel bounds accept any strong green rather than one exact colour.
    assertTrue(color.green > 0.9f && color.red < 0.6f)
  }
}
