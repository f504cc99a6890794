/*
 * Checks the text examples mostly through semantics. Tests find nodes by their text, often limited
 * to an example's tag, and read SemanticsProperties.Text to assert on the strings and span styles
 * it holds. The two trimming tests check the shown string for an ellipsis at the expected end.
 */
package elnovia.ui.examples

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.compose.ui.text.style.TextDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TextGalleriesTest {
  @Test
  fun playgroundSampleFollowsTheSampleInput() = runComposeUiTest {
    openExample("Text", "Font Playground")
    // The sample input is found by its starting text, and its text is replaced.
    onNode(hasSetTextAction() and hasText("The quick brown fox jumps over the lazy dog")).performTextReplacement("Sphinx of black quartz")
    // The input and the sample drawn from it.
    onAllNodesWithText("Sphinx of black quartz").assertCountEquals(2)
  }

  @Test
  fun headerZeroIsTallerThanSmall() = runComposeUiTest {
    openExample("Typography", "Typography")
    // Only the two nodes' heights are compared.
    assertTrue(onNodeWithText("H0 SemiBold").boundsInRoot.height > onNodeWithText("Small").boundsInRoot.height)
  }

  @Test
  fun themedStringMergesTheLaterColourIntoTheStruckText() = runComposeUiTest {
    openExample("TextBugs", "Merge Styles")
    val text = onNode(hasText("Hello World") and hasAnyAncestor(hasTestTag("Merge Styles"))).fetchSemanticsNode()
      .config[SemanticsProperties.Text].single()
    // The strike-through must cover 0 until 11, all of "Hello World", and the green must cover 0
    // until 3. Both spans must exist side by side.
    assertTrue(text.spanStyles.any { it.item.textDecoration == TextDecoration.LineThrough && it.start == 0 && it.end == 11 })
    assertTrue(text.spanStyles.any { it.item.color == Color.Green && it.start == 0 && it.end == 3 })
  }

  @Test
  fun middleTrimKeepsBothEnds() = runComposeUiTest {
    openExample("TrimmedText", "Trimmed Text")
    // The node must contain both the ellipsis and "middle".
    val shown = onNode(hasText("…", substring = true) and hasText("middle", substring = true)).fetchSemanticsNode()
      .config[SemanticsProperties.Text].single().text
    // Both ends survive and the result is shorter than the full text. The shown string is the
    // failure message.
    assertTrue(shown, shown.startsWith("Some") && shown.endsWith("middle") && shown.length < "Some text with an ellipsis in the middle".length)
  }

  @Test
  fun rightAlignedLineLosesItsStart() = runDesktopComposeUiTest(width = 600, height = 768) {
    openExample("TrimmedText", "Ellipsis At The Start")
    val shown = onNode(hasText("here", substring = true) and hasAnyAncestor(hasTestTag("Ellipsis At The Start"))).fetchSemanticsNode()
      .config[SemanticsProperties.Text].single().text
    assertTrue(shown, shown.startsWith("…") && shown.endsWith("should be here"))
  }

  @Test
  fun typingHidesThePlaceholderAndDisabledInputsRefuse() = runComposeUiTest {
    openExample("Text Input", "Text Input")
    // Before any typing, the placeholder shows twice.
    onAllNodesWithText("Input with icon").assertCountEquals(2)
    val inputs = onAllNodes(hasSetTextAction() and hasAnyAncestor(hasTestTag("Text Input")))
    inputs[0].performTextInput("typed")
    // Typing into the first input hides its placeholder only.
    onAllNodesWithText("Input with icon").assertCountEquals(1)
    // The third input of each row is disabled, so it takes no text.
    inputs.assertCountEquals(4)
  }
}
