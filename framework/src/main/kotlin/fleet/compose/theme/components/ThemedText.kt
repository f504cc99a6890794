package fleet.compose.theme.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.FontRasterizationSettings
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import elnovia.ElnoviaContext
import fleet.compose.foundation.text.FontResources
import fleet.compose.theme.Theme
import fleet.compose.theme.keys.ThemeKeys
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

/** Builds an annotated string with the theme's styles at hand. */
class ThemedAnnotatedStringBuilder(val theme: Theme) {
  val builder = AnnotatedString.Builder()

  fun text(text: String) = builder.append(text)

  /** Appends [text] as a link in the theme's link colour. */
  fun link(text: String, linkAnnotation: LinkAnnotation) =
    builder.withStyle(SpanStyle(color = theme[ThemeKeys.linkTextDefault])) { withLink(linkAnnotation) { append(text) } }
}

fun ElnoviaContext.buildThemedAnnotatedString(build: ThemedAnnotatedStringBuilder.() -> Unit): AnnotatedString =
  ThemedAnnotatedStringBuilder(theme).apply(build).builder.toAnnotatedString()
