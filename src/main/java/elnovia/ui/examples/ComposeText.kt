/*
 * Builds a gallery of text demos, each registered through example with a title and composable
 * content. A local modifier, firstBaselineToTop, is defined inside the gallery builder so that the
 * "Modifier" demo can push text down until its first baseline sits a fixed distance from the top.
 * The inline demos show styled BasicText inside a selection container, a link that opens through
 * the window manager when its annotated range is clicked, and emoji text. The remaining entries
 * are passed in as ready content values or example objects.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.ui.loop.getWindowManager
import elnovia.ui.text.selection.ElnoviaSelectionContainer

fun composeTextExamples(): Gallery {
  return gallery("Compose Text", ElnoviaExamples.sourceCodeForFile("ComposeText.kt")) {
    // Places the content so that its first baseline is at the given distance from the top.
    fun Modifier.firstBaselineToTop(firstBaselineToTop: Dp): Modifier =
      layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The measured baseline is subtracted from the target distance. With 32.dp at density 1
        // and a baseline at 12 px, offsetY is 20, so the layout grows by 20 px and the text is
        // placed 20 px lower. A baseline below the target gives a negative offset and a shorter
        // layout.
        val offsetY = firstBaselineToTop.roundToPx() - placeable[FirstBaseline]
        layout(placeable.width, placeable.height + offsetY) {
          placeable.placeRelative(0, offsetY)
        }
      }

    example("Row") {
      Row {
        ElnoviaSelectionContainer {
          Column {
            BasicText("Hello from compose")
            // The color lambda overrides the red set in style, so this line renders blue while
            // keeping the other style attributes.
            BasicText(
              "Hello from compose",
              style = TextStyle(
                color = Color.Red,
                fontSize = 16.sp,
                fontWeight = FontWeight.W800,
                fontStyle = FontStyle.Italic,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 0.5.em,
                textDecoration = TextDecoration.Underline,
                background = Color.LightGray,
              ),
              color = {
                Color.Blue
              },
            )
          }
        }
      }
    }

    example("Clickable") {
      val text = buildAnnotatedString {
        append("Click ")
        // Every character appended until pop() is tagged with "URL", so only "here" carries the
        // link.
        pushStringAnnotation("URL", "https://jetbrains.com")
        withStyle(style = SpanStyle(color = Color.Blue, fontWeight = FontWeight.Bold)) {
          append("here")
        }
        pop()
      }

      // The window manager is read here, so the click handler uses this captured instance instead
      // of fetching it inside the callback.
      val windowManager = getWindowManager()
      // clickOffset is a character index. Querying the range from that offset to itself returns
      // the annotations that cover it, so clicks on "Click " find none and open nothing.
      ClickableText(text) { clickOffset ->
          text.getStringAnnotations("URL", clickOffset, clickOffset)
              .firstOrNull()?.let {
                  windowManager.openInDefaultBrowser(it.item)
              }
      }
    }

    example("Emoji with Skin Tones") {
      Row {
        ElnoviaSelectionContainer {
          BasicText("Hello \ud83e\udee0\ud83e\udef1\ud83c\udffc\u200d\ud83e\udef2\ud83c\udfff\ud83e\udef0\ud83c\udffd")
        }
      }
    }

    example("Modifier") {
      Row {
        ElnoviaSelectionContainer {
          Row {
            BasicText("Default position")
            // It sits next to the unmodified text in the same Row, so the baseline shift is
            // visible.
            BasicText("With modifier", modifier = Modifier.firstBaselineToTop(32.dp))
          }
        }
      }
    }

    ComposeTextExamples1(this)
    example(ElnoviaUnit.ComposeTextExample8)
    example(ElnoviaUnit.ComposeTextExample9)
    example("Text Alignment", content = ComposeTextRowExample)
    example("Text Sizes and Overflow", content = ComposeTextSizesExample)
    example("Selection", content = ComposeTextSelectionExample)
    example("Disabled Selection", content = ::SelectionExample)
    example("Text Style", content = ComposeTextBasicTextExample)
    example("Gradient", content = ComposeTextGradientExample)
    example("pushStyle and pop", content = ComposeTextPushStyleExample)
    example("addStyle", content = ComposeTextAddStyleExample)
    example("AnnotatedString", content = ComposeTextAnnotatedExample)
    example("Themed Text in a Box", content = ComposeTextBoxExample)
  }
}
