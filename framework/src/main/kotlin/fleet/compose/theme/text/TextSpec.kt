package fleet.compose.theme.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import elnovia.ElnoviaContext
import fleet.compose.foundation.text.FontResources
import fleet.compose.foundation.text.FontSpec
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.theme

/** A text style of the theme: its font and, as multiples of the font size, its line height and baseline shift. */
data class TextSpec(
  val fontSpec: FontSpec,
  val lineHeight: Float? = null,
  val letterSpacing: TextUnit = 0.sp,
  val wordSpacing: TextUnit = 0.sp,
  val baselineShift: BaselineShift = BaselineShift.None,
)

fun ElnoviaContext.textSpec(key: ThemeKey<TextSpec>): TextSpec = theme.textSpec(key)

/** The Compose style of this spec, with its family from [fontResources]. */
fun TextSpec.toTextStyle(fontResources: FontResources = FontResources()): TextStyle = TextStyle(
  fontFamily = fontResources.fontFamilyForName(fontSpec.name),
  fontSize = fontSpec.size,
  fontWeight = FontWeight(fontSpec.weight.coerceIn(1, 1000)),
  fontStyle = if (fontSpec.italic) FontStyle.Italic else FontStyle.Normal,
  lineHeight = lineHeight?.em ?: TextUnit.Unspecified,
  letterSpacing = letterSpacing,
  baselineShift = baselineShift,
)
