/*
 * Builds a gallery page that shows text styles from TextStyleKeys as labeled samples so they can
 * be compared. The gallery call gets a title and this file's source text, and its block registers
 * two examples: one for the header, default, medium and small styles and one for the code styles.
 * Each sample is a UiText drawn in white over one shared background color, followed by a
 * fixed-height Spacer before the next sample.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.graphics.css
import fleet.compose.theme.keys.TextStyleKeys

/**
 * The source text comes from the literal name "Typography.kt", which matches this file's name, so
 * that string and the file name go together.
 */
fun typographyExamples(): Gallery = gallery("Typography", ElnoviaExamples.sourceCodeForFile("Typography.kt")) {
  // Declared once in the gallery block so both examples use the same color; Color.css takes the
  // hex digits as a string without a leading hash.
  val backgroundColor = Color.css("18191B")
  val white = Color.White

  // Rows run from H0 through H5 and then the default, medium and small variants, and each has its
  // own spacer height; those heights differ from row to row and are set by hand, not taken from
  // the style.
  example("Typography") {
    Column {
      UiText("H0 SemiBold", color = white, style = TextStyleKeys.header0SemiBold, backgroundColor = backgroundColor); Spacer(Modifier.height(30.dp))
      UiText("H1 SemiBold", color = white, style = TextStyleKeys.header1SemiBold, backgroundColor = backgroundColor); Spacer(Modifier.height(32.dp))
      UiText("H1", color = white, style = TextStyleKeys.header1, backgroundColor = backgroundColor); Spacer(Modifier.height(34.dp))
      UiText("H2 SemiBold", color = white, style = TextStyleKeys.header2SemiBold, backgroundColor = backgroundColor); Spacer(Modifier.height(36.dp))
      UiText("H2", color = white, style = TextStyleKeys.header2, backgroundColor = backgroundColor); Spacer(Modifier.height(38.dp))
      UiText("H3 SemiBold", color = white, style = TextStyleKeys.header3SemiBold, backgroundColor = backgroundColor); Spacer(Modifier.height(40.dp))
      UiText("H3", color = white, style = TextStyleKeys.header3, backgroundColor = backgroundColor); Spacer(Modifier.height(41.dp))
      UiText("H4 SemiBold", color = white, style = TextStyleKeys.header4SemiBold, backgroundColor = backgroundColor); Spacer(Modifier.height(44.dp))
      UiText("H5 SEMIBOLD", color = white, style = TextStyleKeys.header5SemiBold, backgroundColor = backgroundColor); Spacer(Modifier.height(45.dp))
      UiText("Default", color = white, style = TextStyleKeys.default, backgroundColor = backgroundColor); Spacer(Modifier.height(44.dp))
      UiText("Default Italic", color = white, style = TextStyleKeys.defaultItalic, backgroundColor = backgroundColor); Spacer(Modifier.height(44.dp))
      UiText("Default SemiBold", color = white, style = TextStyleKeys.defaultSemiBold, backgroundColor = backgroundColor); Spacer(Modifier.height(43.dp))
      UiText("Default Multiline", color = white, style = TextStyleKeys.defaultMultiline, backgroundColor = backgroundColor); Spacer(Modifier.height(43.dp))
      UiText("Medium", color = white, style = TextStyleKeys.medium, backgroundColor = backgroundColor); Spacer(Modifier.height(44.dp))
      UiText("Medium SemiBold", color = white, style = TextStyleKeys.mediumSemiBold, backgroundColor = backgroundColor); Spacer(Modifier.height(46.dp))
      // The last sample has no Spacer, so the column ends at its text with no trailing gap.
      UiText("Small", color = white, style = TextStyleKeys.small, backgroundColor = backgroundColor)
    }
  }

  // Code styles get a separate example, so they show in their own column under their own title,
  // and the last row again has no spacer.
  example("Typography Code") {
    Column {
      UiText("Code", color = white, style = TextStyleKeys.code, backgroundColor = backgroundColor); Spacer(Modifier.height(42.dp))
      UiText("Code Italic", color = white, style = TextStyleKeys.codeItalic, backgroundColor = backgroundColor); Spacer(Modifier.height(38.dp))
      UiText("Code Bold", color = white, style = TextStyleKeys.codeBold, backgroundColor = backgroundColor)
    }
  }
}
