package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test

class TextImagePointerGalleriesTest {
  @Test
  fun dynamicLinkCountsUpToTenAndStops() = runComposeUiTest {
    openExample("Compose Text", "Link With Dynamic Text")
    mainClock.advanceTimeBy(3_000)
    onNodeWithText("Recompose Counter: 10").assertExists()
    onNodeWithText("Click me 10!", substring = true).assertExists()
  }

  @Test
  fun examplesThatCarryTheirTitleShowIt() = runComposeUiTest {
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
    assertEquals(Color(0xFF6C707E), colorOf(0))
    assertEquals(Color(0xFF5FB865), colorOf(2))
  }

  @Test
  fun tapShowsWhereItLanded() = runComposeUiTest {
    openExample("Compose Pointer Input Modifiers", "Tap").performMouseInput { click(Offset(30f, 40f)) }
    onNodeWithText("Offset(30.0, 40.0)").assertExists()
  }
}
