package fleet.compose.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.TextSpec
import fleet.compose.theme.text.toTextStyle

/** Text in a style of the theme ([style], or [textSpec] where given), in the theme's text colour unless [color] is given. */
fun ElnoviaContext.UiText(
  text: String,
  color: Color? = null,
  modifier: Modifier = Modifier,
  style: ThemeKey<TextSpec> = TextStyleKeys.default,
  textSpec: TextSpec? = null,
  backgroundColor: Color? = null,
) = UiText(AnnotatedString(text), color, modifier, style, textSpec, backgroundColor)

fun ElnoviaContext.UiText(
  text: AnnotatedString,
  color: Color? = null,
  modifier: Modifier = Modifier,
  style: ThemeKey<TextSpec> = TextStyleKeys.default,
  textSpec: TextSpec? = null,
  backgroundColor: Color? = null,
) = emit { UiTextOf(text, color, modifier, style, textSpec, backgroundColor) }

@Composable
private fun UiTextOf(
  text: AnnotatedString,
  color: Color?,
  modifier: Modifier,
  style: ThemeKey<TextSpec>,
  textSpec: TextSpec?,
  backgroundColor: Color?,
) {
  val theme = LocalTheme.current
  BasicText(
    text,
    if (backgroundColor != null) modifier.background(backgroundColor) else modifier,
    (textSpec ?: theme.textSpec(style)).toTextStyle().copy(color = color ?: theme[ThemeKeys.textPrimary]),
  )
}
