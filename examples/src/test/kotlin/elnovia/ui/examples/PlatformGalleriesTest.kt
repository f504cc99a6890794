/*
 * Tests the galleries that reach the platform: window sizing, HTML rendering and links, and a
 * vsync tester. openInWindow supplies a GalleryWindow over windowState and a WindowManager that
 * records links in opened instead of launching a browser, so tests can read both after clicking.
 * JUnit creates a fresh instance for each test method, so each test starts with empty opened and
 * its own windowState. Several checks count pixels of exact colours in a node's capture.
 */
package elnovia.ui.examples

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowState
import elnovia.ui.core.LocalWindow
import elnovia.ui.loop.LocalWindowManager
import elnovia.windowManagement.api.WindowManager
import fleet.compose.theme.components.gallery.GalleryWindow
import fleet.compose.theme.components.gallery.GalleryWindowSize
import fleet.compose.theme.defaultTheme
import fleet.compose.theme.keys.ThemeKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlatformGalleriesTest {
  /**
   * URLs passed to openInDefaultBrowser, in call order.
   */
  private val opened = mutableListOf<String>()
  /**
   * Starts at GalleryWindowSize, which the check after Reset compares against.
   */
  private val windowState = WindowState(size = GalleryWindowSize)

  /**
   * Overrides only openInDefaultBrowser, recording the URL instead of opening it.
   */
  private val windowManager = object : WindowManager {
    override fun openInDefaultBrowser(url: String) {
      opened += url
    }
  }

  /** Opens [example] of [gallery] in the program's view, shown in a window and opening links through [opened]. */
  private fun ComposeUiTest.openInWindow(gallery: String, example: String) =
    openExample(gallery, example, LocalWindow provides GalleryWindow(windowState), LocalWindowManager provides windowManager)

  /**
   * Uses exact colour equality, so blended edge pixels in other shades are not counted.
   */
  private fun SemanticsNodeInteraction.pixelsOf(color: Color) = countPixels { it == color }

  @Test
  fun windowSizeButtonsResizeTheWindow() = runComposeUiTest {
    openInWindow("Window Manager", "Window Size")
    onNodeWithText("Test").performClick()
    // Test sets a fixed 1024 by 768 dp size; Reset returns to the starting size.
    assertEquals(DpSize(1024.dp, 768.dp), windowState.size)
    onNodeWithText("Reset").performClick()
    assertEquals(GalleryWindowSize, windowState.size)
  }

  @Test
  fun styleSheetGivesTheLinkTheThemeColour() = runComposeUiTest {
    val linkColor = defaultTheme[ThemeKeys.linkTextDefault]
    // The plain example shows no pixel in the theme's link colour, while the styled one must show
    // more than 20.
    assertEquals(0, openInWindow("HTML", "HTML").pixelsOf(linkColor))
    assertTrue(onNodeWithTag("HTML with Style Sheet").pixelsOf(linkColor) > 20)
  }

  @Test
  fun clickOnALinkOpensItsAddress() = runComposeUiTest {
    val example = openInWindow("HTML", "HTML")
    val linkColor = Color(0xFF0000FF)
    // The default style sheet draws links in blue: the click goes to the first blue pixel.
    val pixels = example.captureToImage().toPixelMap()
    // Scans rows from the top and clicks 2 px right of the first pure blue pixel it finds, inside
    // the link's text.
    val link = (0 until pixels.height).firstNotNullOf { y -> (0 until pixels.width).firstOrNull { x -> pixels[x, y] == linkColor }?.let { Offset(it + 2f, y.toFloat()) } }
    example.performMouseInput { click(link) }
    // The click must record exactly one address.
    assertEquals(listOf("some://url"), opened)
  }

  @Test
  fun vsyncTesterFlipsItsTextEveryFrame() = runComposeUiTest {
    openInWindow("Vsync Tester", "Vsync Tester")
    // Frames run only as the test clock is advanced: the animation asks for one after another.
    mainClock.autoAdvance = false
    onNodeWithText("V-Sync Test (stopped)").performClick()
    mainClock.advanceTimeByFrame()
    val text = onNodeWithText("V-Sync Test (running)")
    val first = text.pixelsOf(Color.Black)
    mainClock.advanceTimeByFrame()
    val second = text.pixelsOf(Color.Black)
    // One frame has black text pixels and the next has none, or the other way round.
    assertNotEquals(first > 0, second > 0)
  }

  @Test
  fun clicksSetTheExpectedLagAndTheMarkLeadsTheCursor() = runComposeUiTest {
    openInWindow("Vsync Tester", "Vsync Tester")
    val area = onNodeWithText("Move your mouse", substring = true)
    // Two plain clicks set the expected lag to 2 frames, and a Shift-click lowers it to 1.
    area.performMouseInput { click() }
    area.performMouseInput { click() }
    onNodeWithText("Expected input lag is 2 frames", substring = true).assertExists()
    area.performKeyInput { keyDown(Key.ShiftLeft) }
    area.performMouseInput { click() }
    area.performKeyInput { keyUp(Key.ShiftLeft) }
    onNodeWithText("Expected input lag is 1 frame", substring = true).assertExists()
    // At 10 px a move, the mark is drawn one move ahead of the cursor.
    area.performMouseInput { for (x in 0..5) moveTo(Offset(100f + 10 * x, 120f)) }
    val text = area.boundsInRoot
    // Reads the root's pixel row 120 px below the text's top, the height of the moves.
    val row = onRoot().captureToImage().toPixelMap().let { pixels -> (0 until pixels.width).map { pixels[it, (text.top + 120f).toInt()] } }
    // The x positions of strong red pixels, shifted into the area's coordinates.
    val red = row.indices.filter { row[it].red > 0.9f && row[it].green < 0.1f }.map { it - text.left }
    // The last move ends at x 150, so a mark one 10 px move ahead sits at 160; the red pixels must
    // average 160 within 2 px.
    assertEquals(160f, red.average().toFloat(), 2f)
  }
}
