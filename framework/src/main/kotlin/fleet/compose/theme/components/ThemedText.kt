package fleet.compose.theme.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.FontRasterizationSettings
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import elnovia.ElnoviaContext
import fleet.compose.foundation.text.FontResources
import fleet.compose.foundation.text.NoriaTextDecoration
import fleet.compose.theme.Theme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.TextMatching
import fleet.compose.theme.text.TextSpec
import fleet.compose.theme.text.toTextStyle
import fleet.compose.theme.theme

/** Appends [text] as a link in the theme's link colour; a click follows [linkAnnotation]. */
@OptIn(ExperimentalTextApi::class)
fun AnnotatedString.Builder.link(
  text: String,
  linkAnnotation: LinkAnnotation,
  theme: Theme,
  fontResources: FontResources,
  rasterizationSettings: FontRasterizationSettings,
) {
  withStyle(SpanStyle(color = theme[ThemeKeys.linkTextDefault])) { withLink(linkAnnotation) { append(text) } }
}

/** The span style of a text run: its colours, its text spec, its decoration (in the text's colour). */
private fun spanStyle(color: Color?, background: Color?, textSpec: TextSpec?, decoration: NoriaTextDecoration?) =
  (textSpec?.toTextStyle()?.toSpanStyle() ?: SpanStyle()).merge(
    SpanStyle(
      color = color ?: Color.Unspecified,
      background = background ?: Color.Unspecified,
      textDecoration = decoration?.position?.textDecoration,
    ),
  )

/** Builds an annotated string with the theme's styles at hand. */
class ThemedAnnotatedStringBuilder(val theme: Theme) {
  val builder = AnnotatedString.Builder()

  /** Appends [s] in the colours, spec and decoration given. */
  fun text(s: String, color: Color? = null, colorBackground: Color? = null, textSpec: TextSpec? = null, decoration: NoriaTextDecoration? = null) =
    builder.withStyle(spanStyle(color, colorBackground, textSpec, decoration)) { append(s) }

  /** Colours the characters from [start] to [end] of what was appended. */
  fun style(start: Int, end: Int, color: Color?) = builder.addStyle(SpanStyle(color = color ?: Color.Unspecified), start, end)

  /** Appends [text] as a link in the theme's link colour. */
  fun link(text: String, linkAnnotation: LinkAnnotation) =
    builder.withStyle(SpanStyle(color = theme[ThemeKeys.linkTextDefault])) { withLink(linkAnnotation) { append(text) } }
}

fun ElnoviaContext.buildThemedAnnotatedString(build: ThemedAnnotatedStringBuilder.() -> Unit): AnnotatedString =
  ThemedAnnotatedStringBuilder(theme).apply(build).builder.toAnnotatedString()

/** [text] in [textColor] with the ranges [matching] finds in [matchColor] on [matchBackground]. */
fun ElnoviaContext.buildStringWithMatcher(
  text: String,
  matching: TextMatching.Matcher,
  textStyleKey: ThemeKey<TextSpec>? = null,
  textColor: Color? = null,
  matchColor: Color? = null,
  matchBackground: Color? = null,
  textDecoration: NoriaTextDecoration? = null,
): AnnotatedString = AnnotatedString.Builder().run {
  withStyle(spanStyle(textColor, null, textStyleKey?.let { theme.textSpec(it) }, textDecoration)) { append(text) }
  for (range in matching.matchedRanges(text)) {
    addStyle(SpanStyle(color = matchColor ?: theme[ThemeKeys.completionMatchText], background = matchBackground ?: theme[ThemeKeys.completionMatchBackground]), range.start, range.end)
  }
  toAnnotatedString()
}

/** This text with the ranges [matching] finds marked. */
context(ctx: ElnoviaContext)
@JvmName("buildThisStringWithMatcher")
fun String.buildStringWithMatcher(matching: TextMatching.Matcher): AnnotatedString = ctx.buildStringWithMatcher(this, matching)

/** The Compose style of the theme's [textStyleKey], with the given fonts and rasterization. */
@OptIn(ExperimentalTextApi::class)
fun composeStyle(textStyleKey: ThemeKey<TextSpec>, theme: Theme, fontResources: FontResources, fontRasterizationSettings: FontRasterizationSettings): TextStyle =
  theme.textSpec(textStyleKey).toTextStyle(fontResources).copy(
    color = theme[ThemeKeys.textPrimary],
    platformStyle = PlatformTextStyle(null, PlatformParagraphStyle(fontRasterizationSettings = fontRasterizationSettings)),
  )
