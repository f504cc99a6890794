/*
 * Covers the progress-indicator, snippet, shadow and border examples, and also stringToColor. Most
 * tests check what is drawn: a position is built from the example node's bounds plus dp offsets
 * turned into pixels with the test density, and pixelAt reads the colour there. isBlue then sorts
 * that colour by thresholds. The animation tests switch off autoAdvance, so time moves only
 * through advanceTimeBy and each check lands at a known moment.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import elnovia.impl.RootContext
import elnovia.impl.runPlain
import fleet.compose.theme.components.progressIndicators.ProgressBarDeterminate
import fleet.compose.theme.ui.stringToColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressAndShapeGalleriesTest {
  /**
   * Blue here means a blue channel above 0.7 and a red channel below 0.5. Green is not checked.
   */
  private fun Color.isBlue() = blue > 0.7f && red < 0.5f

  @Test
  fun restartReplaysTheIndicatorSteps() = runComposeUiTest {
    val example = openExample("Progress indicators", "Determinate with ProgressIndicator API")
    // With autoAdvance off, frames move only by the explicit advanceTimeBy calls.
    mainClock.autoAdvance = false
    mainClock.advanceTimeBy(7_500)
    onNodeWithText("Restart").performClick()
    // The tick under way is not reset: two ticks after the restart the indicator runs at 10%.
    mainClock.advanceTimeBy(2_200)
    val bounds = example.boundsInRoot
    // The bar is sampled 2 dp above the example's bottom edge.
    val y = bounds.bottom - with(density) { 2.dp.toPx() }
    // The edge of the fill must lie between 15 dp and 30 dp from the example's left side.
    assertTrue(pixelAt(bounds.left + with(density) { 15.dp.toPx() }, y).isBlue())
    assertTrue(!pixelAt(bounds.left + with(density) { 30.dp.toPx() }, y).isBlue())
  }

  @Test
  fun determinateBarTakesPercent() = runComposeUiTest {
    // The bar is rendered on its own through runPlain and is 200 dp wide. At 50 its fill should
    // end near 100 dp, so 90 dp is inside the fill and 110 dp is past it.
    setContent { runPlain { RootContext.ProgressBarDeterminate(50f, Modifier.width(200.dp)) } }
    val y = with(density) { 2.dp.toPx() }
    assertTrue(pixelAt(with(density) { 90.dp.toPx() }, y).isBlue())
    assertTrue(!pixelAt(with(density) { 110.dp.toPx() }, y).isBlue())
  }

  @Test
  fun animatedSnippetStepsThroughItsExamples() = runComposeUiTest {
    openExample("Snippet Progress", "Animated Example")
    mainClock.autoAdvance = false
    // At 6.1 s, two nodes in the example read "Fetching modified files..." and a "Theme.kt" node
    // exists.
    mainClock.advanceTimeBy(6_100)
    val inExample = hasAnyAncestor(hasTestTag("Animated Example"))
    onAllNodes(hasText("Fetching modified files...") and inExample).assertCountEquals(2)
    onNode(hasText("Theme.kt") and inExample).assertExists()
  }

  @Test
  fun collapsedSnippetHidesItsFooter() = runComposeUiTest {
    openExample("Snippets", "Snippet Footers")
    // The example is scrolled into view so that its footers can be counted.
    onNodeWithTag("examples").performScrollToNode(hasText("Collapsible with footer"))
    val footers = hasText("Test footer") and hasAnyAncestor(hasTestTag("Snippet Footers"))
    // Footers are counted first, so the check holds whatever number the other snippets show.
    val before = onAllNodes(footers).fetchSemanticsNodes().size
    // The second "Collapse" button is pressed. Exactly one footer must then disappear, and that
    // snippet now offers "Expand".
    onAllNodes(hasText("Collapse"))[1].performClick()
    onNodeWithText("Expand").assertExists()
    onAllNodes(footers).assertCountEquals(before - 1)
  }

  @Test
  fun playgroundColorReachesTheShadow() = runComposeUiTest {
    val example = openExample("Shadows", "Playground")
    val bounds = example.boundsInRoot
    // This point lies 472 dp right and 60 dp down inside the example, and its colour must follow
    // the shadow colour.
    val x = bounds.left + with(density) { 472.dp.toPx() }
    val y = bounds.top + with(density) { 60.dp.toPx() }
    val before = pixelAt(x, y)
    // The colour field is found by its starting text and set to opaque red.
    onNode(hasSetTextAction() and hasText("#2D2D2D1F")).performTextReplacement("#FF0000FF")
    val after = pixelAt(x, y)
    assertNotEquals(before, after)
    // The new pixel must be mostly red: red above 0.6, green below 0.4.
    assertTrue(after.red > 0.6f && after.green < 0.4f)
  }

  @Test
  fun dpFieldTakesANumberTypedKeyByKey() = runComposeUiTest {
    val example = openExample("Shadows", "Playground")
    // The preview, right of the 320.dp controls column and its 32.dp gap, sampled every fourth pixel.
    fun preview(): List<Color> {
      val pixels = onRoot().captureToImage().toPixelMap()
      val bounds = example.boundsInRoot
      val from = (bounds.left + with(density) { 352.dp.toPx() }).toInt()
      // x is the outer loop, so pixels come column by column. Two equal lists mean every sampled
      // pixel matched.
      return (from until bounds.right.toInt() step 4).flatMap { x -> (bounds.top.toInt() until bounds.bottom.toInt() step 4).map { y -> pixels[x, y] } }
    }
    // The sixth field, "Offset y (dp)", shows 8.0.
    val offsetY = onAllNodes(hasSetTextAction() and hasAnyAncestor(hasTestTag("Playground")))[5]
    offsetY.assertTextEquals("8.0")
    // Offsets of 30 and 8 must draw differently, or the later equality checks would prove nothing.
    offsetY.performTextReplacement("30")
    val at30 = preview()
    offsetY.performTextReplacement("8")
    assertNotEquals(at30, preview())
    // The field is cleared and then typed into one key at a time, which passes through the text
    // "3". The field must end at "30" and draw the same preview as the direct replacement did.
    offsetY.performTextClearance()
    offsetY.performTextInput("3")
    offsetY.performTextInput("0")
    offsetY.assertTextEquals("30")
    assertEquals(at30, preview())
    // A text that is no number leaves the value as it was.
    offsetY.performTextReplacement("abc")
    assertEquals(at30, preview())
  }

  @Test
  fun borderedBoxShowsItsOutline() = runComposeUiTest {
    openGallery("Borders")
    val bounds = onAllNodesWithTag("")[0].boundsInRoot
    // Two points are sampled 20 dp below the top: one 20 dp in from the left, and one on the left
    // edge itself.
    val middle = pixelAt(bounds.left + with(density) { 20.dp.toPx() }, bounds.top + with(density) { 20.dp.toPx() })
    val edge = pixelAt(bounds.left, bounds.top + with(density) { 20.dp.toPx() })
    // The inside must be green (green above 0.9, red below 0.6). The edge must be grey, with equal
    // red and green below 0.7.
    assertTrue(middle.green > 0.9f && middle.red < 0.6f)
    assertTrue(edge.red == edge.green && edge.red < 0.7f)
  }

  @Test
  fun stringToColorReadsCssHex() {
    // CSS writes #RRGGBBAA with alpha last, while Color(Long) takes 0xAARRGGBB, so the "1F" moves
    // to the front.
    assertEquals(Color(0x1F2D2D2D), stringToColor("#2D2D2D1F"))
    assertEquals(Color.Red, stringToColor("#FF0000"))
    // A colour name and a four-digit hex code both give null.
    assertNull(stringToColor("red"))
    assertNull(stringToColor("#FF00"))
  }
}
