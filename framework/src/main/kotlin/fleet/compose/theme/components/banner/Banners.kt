/*
 * Draws message banners: a rounded row with a fill and border from a BannerStyle entry, then an
 * optional theme icon, the text, optional actions and an optional close mark. Banner limits its
 * width to between 200dp and 600dp. InlineBanner fills its container's width in the PRIMARY
 * colours and cannot be closed. Both reach BannerOf, which keeps a remembered closed flag; once
 * the close mark sets it, the banner draws nothing.
 */
package fleet.compose.theme.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.IconImage
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** A banner's kind, which gives its colours: its fill and its border. */
enum class BannerStyle(internal val background: Color, internal val border: Color) {
  /**
   * These colours are fixed rather than read from the theme, so a change of theme leaves banners
   * as they are.
   */
  PRIMARY(Color(0xFFEDF3FF), Color(0xFFA8C2F5)),
  DANGEROUS(Color(0xFFFFF0F0), Color(0xFFF0A9AF)),
  WARNING(Color(0xFFFFF6E8), Color(0xFFF2C98A)),
  POSITIVE(Color(0xFFEDF9EF), Color(0xFF9ED6A8)),
  AI(Color(0xFFF5F0FF), Color(0xFFC9B5F5)),
}

/**
 * The background and the border both use this shape, so they share the same 8dp corners.
 */
val bannerShape = RoundedCornerShape(8.dp)

/**
 * A message in a box of [style]'s colours, with an [icon] before the text and [actions] after it;
 * a closable banner has a close button that hides it.
 */
fun ElnoviaContext.Banner(
  text: AnnotatedString,
  style: BannerStyle,
  modifier: Modifier = Modifier,
  icon: ThemeKey<String>? = null,
  actions: (ElnoviaContext.() -> Unit)? = null,
  closable: Boolean = false,
) = emit { BannerOf(text, style, modifier.widthIn(min = 200.dp, max = 600.dp), icon, actions, closable) }

/**
 * Wraps the plain text, with no styles, and passes it to the annotated overload, which adds the
 * width limits.
 */
fun ElnoviaContext.Banner(
  text: String,
  style: BannerStyle,
  modifier: Modifier = Modifier,
  icon: ThemeKey<String>? = null,
  actions: (ElnoviaContext.() -> Unit)? = null,
  closable: Boolean = false,
) = Banner(AnnotatedString(text), style, modifier, icon, actions, closable)

/** A banner that spans the width of its container, in the primary colours. */
fun ElnoviaContext.InlineBanner(text: String, icon: ThemeKey<String>? = null, actions: (ElnoviaContext.() -> Unit)? = null) =
  emit { BannerOf(AnnotatedString(text), BannerStyle.PRIMARY, Modifier.fillMaxWidth(), icon, actions, false) }

@Composable
private fun BannerOf(
  text: AnnotatedString, style: BannerStyle, modifier: Modifier, icon: ThemeKey<String>?, actions: (ElnoviaContext.() -> Unit)?, closable: Boolean,
) {
  // Not keyed, so a banner stays closed only while this call remains in the composition; if it
  // leaves and comes back, it starts open again.
  var closed by remember { mutableStateOf(false) }
  // Returning before any layout means a closed banner takes no space.
  if (closed) return
  val theme = LocalTheme.current
  val textStyle = theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
  // Background and border are applied before the 12dp padding, so the padding falls inside the
  // border.
  Row(
    modifier.background(style.background, bannerShape).border(Thickness.regular, style.border, bannerShape).padding(12.dp),
    Arrangement.spacedBy(8.dp),
    Alignment.CenterVertically,
  ) {
    // The icon is always 16dp square and has no colour patches.
    if (icon != null) IconImage(icon, DpSize(16.dp, 16.dp), Modifier, emptyMap())
    // A weight with fill = false lets the text use at most the room left by the icon, the actions
    // and the close mark, without stretching when the text is short.
    BasicText(text, Modifier.weight(1f, fill = false), textStyle)
    // Actions run in RootContext through runPlain, in their own row with 8dp between them.
    if (actions != null) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { runPlain { RootContext.actions() } }
    // Padding is chained after clickable, so the click area includes it; a click sets closed and
    // the next composition draws nothing.
    if (closable) BasicText("×", Modifier.clickable { closed = true }.padding(horizontal = 4.dp), textStyle)
  }
}
