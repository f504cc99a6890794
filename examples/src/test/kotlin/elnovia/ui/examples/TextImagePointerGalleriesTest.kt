/*
 * Tests the text, image and pointer-input examples. Pointer tests send mouse input to the example
 * node or to the root, then check the result in the text shown, in pixel colours, or in lines the
 * example prints to standard output, which pressAt captures. The icon test samples each icon at a
 * fixed point of its checkmark.
 */
package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class TextImagePointerGalleriesTest {
  @Test
  fun dynamicLinkCountsUpToTenAndStops() = runComposeUiTest {
    openExample("Compose Text", "Link With Dynamic Text")
    // After 3 s of test time, the counter and the link both read 10.
    mainClock.advanceTimeBy(3_000)
    onNodeWithText("Recompose Counter: 10").assertExists()
    onNodeWithText("Click me 10!", substring = true).assertExists()
  }

  @Test
  fun examplesThatCarryTheirTitleShowIt() = runComposeUiTest {
    // openExample's returned node has to exist.
    openExample("Compose Text", "Inline composable").assertExists()
    onNodeWithText("Text with different fonts").assertExists()
  }

  @Test
  fun colorPatchRepaintsTheIcon() = runComposeUiTest {
    openExample("Compose Images", "Compose Icons")
    val icons = onAllNodesWithContentDescription("icons.checkmark")
    fun colorOf(index: Int): Color {
      val bounds = icons[index].fetchSemanticsNode().boundsInRoot
      // A point on the checkmark's stroke, in the 16 by 16 icon's own units.
      return pixelAt(bounds.left + bounds.width * 6.5f / 16, bounds.top + bounds.height * 11.5f / 16)
    }
    // The first and third icons must match exact colours; the second is not checked.
    assertEquals(Color(0xFF6C707E), colorOf(0))
    assertEquals(Color(0xFF5FB865), colorOf(2))
  }

  @Test
  fun aPressOnAnOverlapReachesTheBoxBehind() = runComposeUiTest {
    val example = openExample("Compose Pointer Input Modifiers", "Event Propagation")
    fun pressAt(x: Int, y: Int): String {
      val log = ByteArrayOutputStream()
      val out = System.out
      // System.out is redirected into a buffer for the press, and the finally block restores it
      // even if the input fails.
      System.setOut(PrintStream(log, true))
      try {
        // Inside performMouseInput, dp turn into pixels with that scope's density, and the offset
        // is taken relative to the example node.
        example.performMouseInput { moveTo(Offset(x.dp.toPx(), y.dp.toPx())); press(); release() }
      } finally {
        System.setOut(out)
      }
      // Each printed line that contains "Press" is cut to the text before its first colon. Sorting
      // makes the result independent of handler order.
      return log.toString().lines().filter { "Press" in it }.map { it.substringBefore(":") }.sorted().joinToString()
    }
    // Red (shifted to 145..205 dp, 25..85 dp) lies over Magenta (110..170 dp) and Cyan (170..220 dp).
    assertEquals("Magenta, Red", pressAt(150, 40))
    assertEquals("Cyan, Red", pressAt(190, 40))
    // At 20, 20 dp, outside the red box, only Green gets the press.
    assertEquals("Green", pressAt(20, 20))
  }

  @Test
  fun overlaySquaresKeepToTheirAnchor() = runComposeUiTest {
    val box = openExampleAtTop("Compose Pointer Input Modifiers", "Draggable Elnovia Overlay").boundsInRoot
    // d is 25 dp and is the unit of every position below.
    val d = with(density) { 25.dp.toPx() }
    onRoot().performMouseInput {
      moveTo(Offset(box.left + d, box.top + d))
      press()
      // Ten moves of 0.4 d make 4 d, so the press is released at 5 d, 5 d.
      repeat(10) { moveBy(Offset(0.4f * d, 0.4f * d)) }
      release()
    }
    // The green square stays at the grey box's top left; the red one is where it was dragged to.
    assertEquals(Color.Green, pixelAt(box.left + d, box.top + d))
    assertEquals(Color.Red, pixelAt(box.left + 5 * d, box.top + 5 * d))
    // With the box's top scrolled out of view, the red square moves with the box.
    onNodeWithTag("examples").performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 4 * d) }
    assertEquals(Color.Red, pixelAt(box.left + 5 * d, box.top + d))
  }

  @Test
  fun tapShowsWhereItLanded() = runComposeUiTest {
    // The click lands 30 by 40 px inside the example, and the example shows that offset as floats.
    openExample("Compose Pointer Input Modifiers", "Tap").performMouseInput { click(Offset(30f, 40f)) }
    onNodeWithText("Offset(30.0, 40.0)").assertExists()
  }
}
