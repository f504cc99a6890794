/*
 * Bridges Compose's BasicText to plain code in three overloads. The AnnotatedString form does the
 * work. The String form wraps its text in an AnnotatedString. The third turns a fixed Color into a
 * ColorProducer. The font arguments are merged into the style before emit, so the private
 * composable sees a single TextStyle. InlineTextContent builds Compose inline content whose
 * children run as plain code through runPlain.
 */
@file:JvmName("ElnoviaBasicTextKt")

package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/**
 * Compose's BasicText for plain code; [fontSize], [fontFamily], [fontWeight] and [letterSpacing],
 * where given, are laid over [style].
 */
fun ElnoviaContext.BasicText(
  text: AnnotatedString,
  modifier: Modifier = Modifier,
  style: TextStyle = TextStyle.Default,
  onTextLayout: ((TextLayoutResult) -> Unit)? = null,
  overflow: TextOverflow = TextOverflow.Clip,
  softWrap: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
  inlineContent: Map<String, InlineTextContent> = mapOf(),
  color: ColorProducer? = null,
  fontSize: TextUnit = TextUnit.Unspecified,
  fontFamily: FontFamily? = null,
  fontWeight: FontWeight? = null,
  letterSpacing: TextUnit = TextUnit.Unspecified,
) {
  // Merge keeps the style's value wherever the overlay leaves a field unspecified or null.
  // Example: a style of 14.sp and Bold, merged with fontSize 16.sp, gives 16.sp and Bold.
  val merged = style.merge(TextStyle(fontSize = fontSize, fontFamily = fontFamily, fontWeight = fontWeight, letterSpacing = letterSpacing))
  // Only the merged style goes on; the separate font arguments are not passed again.
  emit { BasicTextOf(text, modifier, merged, onTextLayout, overflow, softWrap, maxLines, inlineContent, color) }
}

/**
 * Passes no inline content, so the AnnotatedString overload's empty map applies.
 */
fun ElnoviaContext.BasicText(
  text: String,
  modifier: Modifier = Modifier,
  style: TextStyle = TextStyle.Default,
  onTextLayout: ((TextLayoutResult) -> Unit)? = null,
  overflow: TextOverflow = TextOverflow.Clip,
  softWrap: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
  color: ColorProducer? = null,
  fontSize: TextUnit = TextUnit.Unspecified,
  fontFamily: FontFamily? = null,
  fontWeight: FontWeight? = null,
  letterSpacing: TextUnit = TextUnit.Unspecified,
) = BasicText(
  AnnotatedString(text), modifier, style, onTextLayout, overflow, softWrap, maxLines,
  color = color, fontSize = fontSize, fontFamily = fontFamily, fontWeight = fontWeight, letterSpacing = letterSpacing,
)

/**
 * The Color is wrapped in a lambda that returns it on each call, the ColorProducer form BasicText
 * takes.
 */
fun ElnoviaContext.BasicText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, color: Color) =
  BasicText(text, modifier, style, color = { color })

/** Compose's InlineTextContent with content that runs as plain code. */
fun ElnoviaContext.InlineTextContent(placeholder: Placeholder, children: (String) -> Unit): InlineTextContent =
  inlineTextContentOf(placeholder) { alternateText -> runPlain { children(alternateText) } }

/**
 * Not composable itself: it only builds the InlineTextContent, whose children lambda is typed
 * composable so that Compose can call it when it fills the placeholder.
 */
private fun inlineTextContentOf(placeholder: Placeholder, children: @Composable (String) -> Unit) = InlineTextContent(placeholder, children)

/**
 * Receives the style with the font arguments already merged in, and forwards inlineContent and
 * color by name.
 */
@Composable
private fun BasicTextOf(
  text: AnnotatedString,
  modifier: Modifier,
  style: TextStyle,
  onTextLayout: ((TextLayoutResult) -> Unit)?,
  overflow: TextOverflow,
  softWrap: Boolean,
  maxLines: Int,
  inlineContent: Map<String, InlineTextContent>,
  color: ColorProducer?,
) = BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, inlineContent = inlineContent, color = color)
