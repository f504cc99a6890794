/*
 * Builds the "Text" gallery, whose examples show text rendering and whose source is read from
 * Text.kt. Some examples are private lambdas with an ElnoviaContext receiver defined here. Others
 * call example() on an object or instance, brought in through with. The text-spec example keeps
 * the chosen spec in state, lets a Dropdown change it, and draws one sample line for each font
 * rasterization setting.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.FontHinting
import androidx.compose.ui.text.FontRasterizationSettings
import androidx.compose.ui.text.FontSmoothing
import androidx.compose.ui.unit.dp
import fleet.compose.foundation.text.LocalFontRasterizationSettings
import fleet.compose.foundation.text.NoriaTextDecoration
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.getTheme
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.textSpec
import elnovia.ElnoviaContext
import elnovia.memo
import elnovia.state
import elnovia.ui.components.Dropdown
import androidx.compose.foundation.layout.Row

fun textExamples(): Gallery =
  gallery(name = "Text",
          sourceCode = ElnoviaExamples.sourceCodeForFile("Text.kt")) {
    example("Basic Text", content = basicText)
    example("Unicode Text", content = unicodeText)
    example("Accented Text", content = accentedText)
    example("Text Specs", content = textSpecs)
    example("Text Decoration", content = textExample13)
    example("Custom Font", content = textExample14)
    example("Font Playground") { Row(content = TextExamplesRowContent(labelWidth = 150f)) }
    example("Parameter Inputs", content = ParameterInputsExample)
    example("Bold Text") { with(BoldTextExample) { example() } }
    example("Colored Text") { with(ColoredTextExample) { example() } }
    example("Emoji") { with(EmojiExample) { example() } }
    example("Font Samples") { with(FontSamplesExample) { example() } }
    // Both Lorem Ipsum examples receive the same general sentence.
    example("Lorem Ipsum") { with(FirstLoremIpsumExample(general)) { example() } }
    example("Lorem Ipsum in 400 dp") { with(LoremIpsumExample(general)) { example() } }
  }

private val general = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, " +
                      "sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."

private val basicText: ElnoviaContext.() -> Unit = {
  UiText(text = "Text")
}

private val unicodeText: ElnoviaContext.() -> Unit = {
  val text = "Hello world こんにちは世界"
  Column {
    // Each string is drawn in code and default style, so mixed Latin and Japanese text can be
    // compared across the two fonts.
    UiText(text = text, style = TextStyleKeys.code)
    UiText(text = text, style = TextStyleKeys.default, textDecoration = NoriaTextDecoration(Color.Red))
    // These Hebrew strings are right-to-left and mixed with punctuation, and the last pair also
    // has Latin text, which tests bidirectional layout in both styles.
    UiText(text = "שר-++ה", style = TextStyleKeys.code)
    UiText(text = "שר-++ה", style = TextStyleKeys.default)
    UiText(text = "Sarah (שר--+ה)", style = TextStyleKeys.code)
    UiText(text = "Sarah (שר--+ה)", style = TextStyleKeys.default)
  }
}

private val accentedText: ElnoviaContext.() -> Unit = {
  Column {
    // The first line uses the precomposed U+00E1 and the second uses 'a' followed by combining
    // acute U+0301. The two lines should look the same, and each label names its code points.
    UiText(text = "Ex\u00e1mple (u00E1)", style = TextStyleKeys.header3SemiBold)
    UiText(text = "Exa\u0301mple (u0061u0301)", style = TextStyleKeys.header3SemiBold)
  }
}

private val textSpecs: ElnoviaContext.() -> Unit = {
  val theme = getTheme()
  val textSpecState = state { theme.textSpec(TextStyleKeys.code) }
  textSpecState.read().fontSpec
  val hintingOptions = listOf(FontHinting.None, FontHinting.Slight, FontHinting.Normal, FontHinting.Full)
  val isAutoHintingForcedOptions = listOf(false, true)
  val subpixelOptions = listOf(false, true)
  val edgingOptions = listOf(FontSmoothing.None, FontSmoothing.AntiAlias, FontSmoothing.SubpixelAntiAlias)

  Column {
    // memo keeps the two-option list stable across recompositions, so it is not rebuilt on each
    // pass.
    Dropdown(memo {
               listOf(textSpec(TextStyleKeys.default),
                      textSpec(TextStyleKeys.code))
             },
             textSpecState) {
      // Any spec that differs from the default is labeled "Code".
      if (it == theme.textSpec(TextStyleKeys.default))
        "Default"
      else
        "Code"
    }
    // One sample line per combination of rasterization settings
    for (subpixel in subpixelOptions) {
      // Subpixel varies slowest and forced auto-hinting fastest, giving 2 × 3 × 4 × 2 = 48 lines.
      for (edging in edgingOptions) {
        for (hinting in hintingOptions) {
          for (isForceAutoHinting in isAutoHintingForcedOptions) {
            val rasterizationSettings =
              FontRasterizationSettings(edging, hinting, subpixel, isForceAutoHinting)
            // Each line gets its own settings through the composition local. Each line also prints
            // their toString(), so it labels itself.
            CompositionLocalProvider(LocalFontRasterizationSettings provides rasterizationSettings) {
              UiText(text = rasterizationSettings.toString(), textSpec = textSpecState.read())
            }
            // Adds an 8 dp gap between sample lines.
            Spacer(Modifier.height(8.dp))
          }
        }
      }
    }
  }
}
