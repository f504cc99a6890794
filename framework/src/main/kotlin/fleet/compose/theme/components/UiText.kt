package fleet.compose.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.NoriaParagraphStyle
import fleet.compose.theme.text.TextSpec
import fleet.compose.theme.text.toTextStyle

/**
 * Text in a style of the theme ([style], or [textSpec] where given), in the theme's text colour
 * unless [color] is given; on one line unless [paragraphStyle] allows more.
 */
fun ElnoviaContext.UiText(
  text: String,
  color: Color? = null,
  modifier: Modifier = Modifier,
  style: ThemeKey<TextSpec> = TextStyleKeys.default,
  textSpec: TextSpec? = null,
  backgroundColor: Color? = null,
  paragraphStyle: NoriaParagraphStyle = NoriaParagraphStyle.oneLine,
  inlineContent: Map<String, InlineTextContent> = emptyMap(),
) = UiText(AnnotatedString(text), color, modifier, style, textSpec, backgroundColor, paragraphStyle, inlineContent)

fun ElnoviaContext.UiText(
  text: AnnotatedString,
  color: Color? = null,
  modifier: Modifier = Modifier,
  style: ThemeKey<TextSpec> = TextStyleKeys.default,
  textSpec: TextSpec? = null,
  backgroundColor: Color? = null,
  paragraphStyle: NoriaParagraphStyle = NoriaParagraphStyle.oneLine,
  inlineContent: Map<String, InlineTextContent> = emptyMap(),
) = emit { UiTextOf(text, color, modifier, style, textSpec, backgroundColor, paragraphStyle, inlineContent) }

@Composable
private fun UiTextOf(
  text: AnnotatedString,
  color: Color?,
  modifier: Modifier,
  style: ThemeKey<TextSpec>,
  textSpec: TextSpec?,
  backgroundColor: Color?,
  paragraphStyle: NoriaParagraphStyle,
  inlineContent: Map<String, InlineTextContent>,
) {
  val theme = LocalTheme.current
  BasicText(
    text,
    if (backgroundColor != null) modifier.background(backgroundColor) else modifier,
    (textSpec ?: theme.textSpec(style)).toTextStyle()
      .copy(color = color ?: theme[ThemeKeys.textPrimary], textAlign = paragraphStyle.textAlignment.textAlign),
    overflow = TextOverflow.Ellipsis,
    softWrap = paragraphStyle.maxLines > 1,
    maxLines = paragraphStyle.maxLines,
    inlineContent = inlineContent,
  )
}
