/*
 * Tests the animated and reactive galleries by controlling the test clock and then sampling pixels
 * or reading texts. With mainClock.autoAdvance off, frames run only through advanceTimeBy or
 * advanceTimeByFrame, so each sample is taken at a known moment. openLiveGallery stops the clock
 * this way for galleries whose animations never settle. isGrey tells the backdrop from coloured
 * boxes, so many checks ask only whether a point is grey.
 */
package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LiveGalleriesTest {
  /**
   * True only when all three channels are exactly equal, which also holds for pure white and
   * black.
   */
  private fun Color.isGrey() = red == green && green == blue

  /** Opens a gallery that never comes to rest, with the clock stopped at its first frame. */
  private fun ComposeUiTest.openLiveGallery(name: String) {
    openGallery(name)
    // With the clock left on auto-advance, each sync would keep advancing frames while waiting for
    // an idle state that an endless animation never reaches.
    mainClock.autoAdvance = false
    // One frame lets the first layout and draw happen before anything is sampled.
    mainClock.advanceTimeByFrame()
  }

  @Test
  fun pressedButtonTurnsRed() = runComposeUiTest {
    openExample("Animations", "Complex Animation")
    mainClock.autoAdvance = false
    val button = onNodeWithText("Press and hold")
    val middle = button.boundsInRoot.center
    // The colour is sampled 20 dp below the button's centre, in the area that changes colour, and
    // it starts white.
    assertEquals(Color.White, pixelAt(middle.x, middle.y + with(density) { 20.dp.toPx() }))
    // Pressed it turns red, released it turns back, and the same again: frames in mid-press do not lose the release.
    repeat(2) {
      button.performMouseInput { moveTo(center); press() }
      // 1200 ms lets the colour change finish in each direction before the sample.
      mainClock.advanceTimeBy(1_200)
      assertEquals(Color.Red, pixelAt(middle.x, middle.y + with(density) { 20.dp.toPx() }))
      button.performMouseInput { release() }
      mainClock.advanceTimeBy(1_200)
      assertEquals(Color.White, pixelAt(middle.x, middle.y + with(density) { 20.dp.toPx() }))
    }
  }

  @Test
  fun editedInputReevaluatesOnlyTheSumsThatReadIt() = runComposeUiTest {
    openExample("Reactivity", "Incremental Cells")
    // Replacing 4 with 5 must update both sums, to 13 and 44. Two cells then show two evaluations
    // and one still shows one, so the cell that does not read the input is not evaluated again.
    onNode(hasSetTextAction() and hasText("4")).performTextReplacement("5")
    val inExample = hasAnyAncestor(hasTestTag("Incremental Cells"))
    onNode(hasText("13") and inExample).assertExists()
    onNode(hasText("44") and inExample).assertExists()
    onAllNodes(hasText("evals: 2") and inExample).assertCountEquals(2)
    onAllNodes(hasText("evals: 1") and inExample).assertCountEquals(1)
    // Each further edit adds one evaluation, no more.
    onNode(hasSetTextAction() and hasText("5")).performTextReplacement("6")
    onAllNodes(hasText("evals: 3") and inExample).assertCountEquals(2)
  }

  @Test
  fun arrowKeyMovesTheBox() = runComposeUiTest {
    openExample("Reactivity", "Moving Box with Keyboard")
    mainClock.autoAdvance = false
    val text = onNodeWithText("Use left and right keys to move the box")
    // The click comes before any key press. The box is then read at a point 8 dp right of and
    // below the text's bottom-left corner.
    text.performClick()
    val start = text.boundsInRoot
    val y = start.bottom + with(density) { 8.dp.toPx() }
    val x = start.left + with(density) { 8.dp.toPx() }
    // The box starts over the sampled point, so the point is not grey.
    assertTrue(!pixelAt(x, y).isGrey())
    onRoot().performKeyInput { keyDown(Key.DirectionRight) }
    mainClock.advanceTimeBy(500)
    // Holding Right for 500 ms moves the box off the point and leaves the grey backdrop there.
    onRoot().performKeyInput { keyUp(Key.DirectionRight) }
    assertTrue(pixelAt(x, y).isGrey())
    // Left stops the box at the start, whatever the time it is held.
    onRoot().performKeyInput { keyDown(Key.DirectionLeft) }
    mainClock.advanceTimeBy(1_000)
    onRoot().performKeyInput { keyUp(Key.DirectionLeft) }
    // The extra 100 ms lets the last movement be drawn before the sample.
    mainClock.advanceTimeBy(100)
    assertTrue(!pixelAt(x, y).isGrey())
  }

  @Test
  fun rainbowListScrollsByItself() = runComposeUiTest {
    openLiveGallery("Rainbow List")
    val bounds = onNodeWithTag("Rainbow List").boundsInRoot
    // A point 20 dp in from the left and 10 dp down lies in the first visible row.
    val row = Offset(bounds.left + with(density) { 20.dp.toPx() }, bounds.top + with(density) { 10.dp.toPx() })
    val first = pixelAt(row.x, row.y)
    // One second later the list has scrolled on without input, so a different row sits under the
    // same point.
    mainClock.advanceTimeBy(1_000)
    val later = pixelAt(row.x, row.y)
    // Row 0 is red; 1000dp on is row 50, at hue 140, a green.
    assertTrue(first.red > first.green)
    assertTrue(later.green > later.red)
  }

  @Test
  fun activeBoxCountGoesToTheFirstQuadrant() = runComposeUiTest {
    openLiveGallery("Color Sparks")
    // Replacing 7 with 1 leaves a single active box.
    onNode(hasSetTextAction() and hasText("7")).performTextReplacement("1")
    mainClock.advanceTimeBy(100)
    val input = onAllNodes(hasSetTextAction())[0].boundsInRoot
    val top = input.bottom + with(density) { 4.dp.toPx() }
    val left = onNodeWithTag("Color Sparks").boundsInRoot.left
    // With a quarter of 128 dp, the samples at one quarter and at three quarters fall in the
    // top-left and bottom-right quadrants of the area below the input.
    val quarter = with(density) { 128.dp.toPx() }
    // Only the first quadrant is coloured; the opposite one stays grey.
    assertTrue(!pixelAt(left + quarter, top + quarter).isGrey())
    assertTrue(pixelAt(left + 3 * quarter, top + 3 * quarter).isGrey())
  }

  @Test
  fun enhanceSplitsTheBoxOnItsInterval() = runComposeUiTest {
    openLiveGallery("Enhance!")
    // The fields showing 6 and 10 become 1 and 1000.
    onNode(hasSetTextAction() and hasText("6")).performTextReplacement("1")
    onNode(hasSetTextAction() and hasText("10")).performTextReplacement("1000")
    mainClock.advanceTimeBy(100)
    val input = onAllNodes(hasSetTextAction())[0].boundsInRoot
    val top = input.bottom + with(density) { 4.dp.toPx() }
    val left = onNodeWithTag("Enhance").boundsInRoot.left
    val quarter = with(density) { 128.dp.toPx() }
    fun quadrants() = listOf(pixelAt(left + quarter, top + quarter), pixelAt(left + 3 * quarter, top + 3 * quarter))
    val whole = quadrants()
    // Both quadrants show the same colour while the box is still whole.
    assertEquals(whole[0], whole[1])
    mainClock.advanceTimeBy(1_000)
    val split = quadrants()
    // After another 1000 ms of clock the box has split, so the two quadrants differ.
    assertNotEquals(split[0], split[1])
  }
}
