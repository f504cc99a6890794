package fleet.compose.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.foundation.text.LocalFontRasterizationSettings
import fleet.compose.foundation.text.LocalFontResources
import fleet.compose.foundation.text.NoriaTextDecoration
import fleet.compose.foundation.text.drawTextDecoration
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.NoriaParagraphStyle
import fleet.compose.theme.text.NoriaTextAlignment
import fleet.compose.theme.text.TextSpec
import fleet.compose.theme.text.toTextStyle

/**
 * Text in a style of the theme ([style], or [textSpec] where given), in the theme's text colour
 * unless [color] is given; on one line unless [paragraphStyle] allows more. A [textDecoration] is
 * drawn under or through each line; a [trim] shortens a text that does not fit with an ellipsis,
 * and so does a one-line right-aligned [paragraphStyle], at the start.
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
  textDecoration: NoriaTextDecoration? = null,
  trim: Trim? = null,
) = UiText(AnnotatedString(text), color, modifier, style, textSpec, backgroundColor, paragraphStyle, inlineContent, textDecoration, trim)

fun ElnoviaContext.UiText(
  text: AnnotatedString,
  color: Color? = null,
  modifier: Modifier = Modifier,
  style: ThemeKey<TextSpec> = TextStyleKeys.default,
  textSpec: TextSpec? = null,
  backgroundColor: Color? = null,
  paragraphStyle: NoriaParagraphStyle = NoriaParagraphStyle.oneLine,
  inlineContent: Map<String, InlineTextContent> = emptyMap(),
  textDecoration: NoriaTextDecoration? = null,
  trim: Trim? = null,
) = emit {
  val textStyle = themedTextStyle(style, textSpec, color, paragraphStyle)
  val background = if (backgroundColor != null) modifier.background(backgroundColor) else modifier
  if (trim != null) TrimmedTextOf(text, textStyle.copy(textDecoration = textDecoration?.let { it.position.textDecoration }), background, trim)
  // A right-aligned line that does not fit loses its start, to the paragraph style's ellipsis.
  else if (paragraphStyle.maxLines == 1 && paragraphStyle.textAlignment == NoriaTextAlignment.RIGHT)
    TrimmedTextOf(text, textStyle, background, Trim.Start, paragraphStyle.ellipsisText)
  else UiTextOf(text, textStyle, background, paragraphStyle, inlineContent, textDecoration)
}

/** The Compose style of a theme text style, with the window's font rasterization. */
@OptIn(ExperimentalTextApi::class)
@Composable
internal fun themedTextStyle(style: ThemeKey<TextSpec>, textSpec: TextSpec?, color: Color?, paragraphStyle: NoriaParagraphStyle): TextStyle {
  val theme = LocalTheme.current
  return (textSpec ?: theme.textSpec(style)).toTextStyle(LocalFontResources.current).copy(
    color = color ?: theme[ThemeKeys.textPrimary],
    textAlign = paragraphStyle.textAlignment.textAlign,
    platformStyle = PlatformTextStyle(null, PlatformParagraphStyle(fontRasterizationSettings = LocalFontRasterizationSettings.current)),
  )
}

@Composable
private fun UiTextOf(
  text: AnnotatedString,
  style: TextStyle,
  modifier: Modifier,
  paragraphStyle: NoriaParagraphStyle,
  inlineContent: Map<String, InlineTextContent>,
  decoration: NoriaTextDecoration?,
) {
  var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
  BasicText(
    text,
    if (decoration == null) modifier else modifier.drawBehind {
      drawTextDecoration(layout ?: return@drawBehind, decoration, decoration.color ?: style.color)
    },
    style,
    onTextLayout = { layout = it },
    overflow = TextOverflow.Ellipsis,
    softWrap = paragraphStyle.maxLines > 1,
    maxLines = paragraphStyle.maxLines,
    inlineContent = inlineContent,
  )
}

/** This text in the theme's [textStyle], as UiText shows it. */
context(ctx: ElnoviaContext)
@JvmName("thisUiText")
fun AnnotatedString.UiText(
  paragraphStyle: NoriaParagraphStyle = NoriaParagraphStyle.oneLine,
  textStyle: ThemeKey<TextSpec> = TextStyleKeys.default,
  modifier: Modifier = Modifier,
) = ctx.UiText(this, modifier = modifier, style = textStyle, paragraphStyle = paragraphStyle)
