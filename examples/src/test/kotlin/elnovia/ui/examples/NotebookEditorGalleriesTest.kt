/*
 * Tests the notebook and editor galleries by watching the render log: lines containing "rendered"
 * inside an example are counted to see how many cells ran again. clickUntilTheLogChanges retries
 * the random update so that a rare unchanged value does not break the count. The editor test
 * counts red pixels to tell whether decorations are drawn, and the last test checks interval
 * filtering without any UI.
 */
package elnovia.ui.examples

import andel.intervals.Interval
import andel.intervals.Intervals
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NotebookEditorGalleriesTest {
  /**
   * A substring match, so any log line that mentions rendered counts.
   */
  private val rendered = hasText("rendered", substring = true)

  /**
   * Clicks [update] until the render log in the example changes, five times at most: the random
   * new text equals the old one once in a hundred, and then no cell changes.
   */
  private fun ComposeUiTest.clickUntilTheLogChanges(update: SemanticsNodeInteraction, inExample: SemanticsMatcher) {
    // The count before clicking is the baseline, and any change to it, up or down, ends the loop.
    val before = onAllNodes(rendered and inExample).fetchSemanticsNodes().size
    for (attempt in 1..5) {
      update.performClick()
      if (onAllNodes(rendered and inExample).fetchSemanticsNodes().size != before) return
    }
  }

  @Test
  fun updatingACellRendersOnlyThatCell() = runComposeUiTest {
    openExample("Notebook", "Raw State")
    val inExample = hasAnyAncestor(hasTestTag("Raw State"))
    // Eleven lines are logged at first; after one update only one remains, so the log holds the
    // renders of the latest change.
    onAllNodes(rendered and inExample).assertCountEquals(11)
    clickUntilTheLogChanges(onNode(hasText("Update Random Cell") and inExample), inExample)
    onAllNodes(rendered and inExample).assertCountEquals(1)
    // A cell added between the fifth and the sixth is the only one that renders.
    val sixth = onAllNodes(hasText(": ", substring = true) and inExample)[5].boundsInRoot
    // Hovering 4 dp above the sixth cell brings up the Add Cell button between it and the fifth.
    onRoot().performMouseInput { moveTo(Offset(sixth.center.x, sixth.top - 4.dp.toPx())) }
    onNode(hasText("Add Cell")).performClick()
    // The insertion gives twelve cells, yet the log shows a single render.
    onAllNodes(hasText(": ", substring = true) and inExample).assertCountEquals(12)
    onAllNodes(rendered and inExample).assertCountEquals(1)
  }

  @Test
  fun hoverBetweenCellsAddsAStateCell() = runComposeUiTest {
    openExample("Notebook", "State Cell")
    val inExample = hasAnyAncestor(hasTestTag("State Cell"))
    val update = onNode(hasText("Update Random Cell") and inExample)
    val below = update.boundsInRoot
    // Hovering 12 dp below the update button targets the gap where the first cell can be added.
    onRoot().performMouseInput { moveTo(Offset(below.center.x, below.bottom + 12.dp.toPx())) }
    onNode(hasText("Add Cell")).performClick()
    onAllNodes(hasText(": ", substring = true) and inExample).assertCountEquals(1)
    // Only the cell whose state changed renders again, adding one line to the log.
    val logged = onAllNodes(rendered and inExample).fetchSemanticsNodes().size
    clickUntilTheLogChanges(update, inExample)
    onAllNodes(rendered and inExample).assertCountEquals(logged + 1)
  }

  @Test
  fun editorDrawsDecorationsAndTakesTyping() = runComposeUiTest {
    openExample("Editor View", "Text Decorations")
    val editor = onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("Text Decorations")))
    // Decorations are drawn in strong red, which counts here; plain text does not.
    fun redPixels() = editor.countPixels { it.red > 0.9f && it.green < 0.2f }
    // More than 1000 such pixels means the decorations are drawn.
    assertTrue(redPixels() > 1000)
    editor.performTextInput("X")
    // The typed X lands at the start of the text.
    editor.assert(hasText("XSolid Under 1 >< px", substring = true))
    // The decorations stay at their offsets: those past the shortened text are left out.
    editor.performTextReplacement("Solid")
    assertEquals(0, redPixels())
  }

  @Test
  fun droppingCollapsedLeavesOutEmptyIntervalsAndOrdersByStart() {
    // The intervals arrive out of order, with an empty one in the middle; the result keeps only a
    // and b, sorted by start.
    val intervals = Intervals.droppingCollapsed().fromIntervals(
      listOf(Interval(1L, 5, 9, false, false, "b"), Interval(2L, 3, 3, false, false, "empty"), Interval(3L, 0, 2, false, false, "a")),
    )
    assertEquals(listOf("a", "b"), intervals.intervals.map { it.data })
  }
}
