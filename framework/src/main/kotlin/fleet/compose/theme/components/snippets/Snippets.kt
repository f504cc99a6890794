/*
 * Draws a framed, hoverable block of content with an optional header and footer, for callers
 * working through an ElnoviaContext. Both public Snippet overloads emit SnippetOf; the one that
 * takes a string title wraps it in SnippetTitleOf first. SnippetOf tracks the pointer through an
 * interaction source and records its own measured width in state, then passes both to the content
 * lambda on every recomposition. The title, actions, footer and content lambdas each run inside
 * runPlain, using either RootContext or a SnippetRowScope.
 */
package fleet.compose.theme.components.snippets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.IconImage
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.components.progressIndicators.ProgressSpinnerType
import fleet.compose.theme.components.progressIndicators.SpinnerOf
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** A snippet's kind, which gives its frame's colour. */
enum class SnippetStyle(internal val frame: Color) {
  /**
   * The frame colour is used solid for the border and at 15% alpha behind the header.
   */
  DEFAULT(Color(0xFFC9CCD6)), POSITIVE(Color(0xFF5FB865)), DANGEROUS(Color(0xFFDB3B4B)), AI(Color(0xFF8B5CF6)),
}

/**
 * Lets the content lambda, whose receiver is ElnoviaRowScope, run inside the content Row by
 * forwarding every RowScope member to that row's scope. This makes row modifiers such as weight
 * available to it.
 */
private class SnippetRowScope(scope: RowScope) : ElnoviaRowScope, RowScope by scope

/**
 * A framed block of content under a header: the [title], an [icon], a hint at its [end], a
 * spinner while in [progress], and the [actions]; a [footer] under the content. The content gets
 * the snippet's width and whether the pointer is over it.
 */
fun ElnoviaContext.Snippet(
  title: String = "",
  style: SnippetStyle = SnippetStyle.DEFAULT,
  icon: ThemeKey<String>? = null,
  end: String? = null,
  progress: Boolean = false,
  showHeader: Boolean = true,
  actions: List<() -> Unit> = emptyList(),
  footer: (ElnoviaContext.() -> Unit)? = null,
  modifier: Modifier = Modifier,
  content: ElnoviaRowScope.(Dp, Boolean) -> Unit,
) = Snippet({ emit { SnippetTitleOf(title) } }, style, icon, end, progress, showHeader, actions, footer, modifier, content)

/** A snippet whose header shows what [title] draws. */
fun ElnoviaContext.Snippet(
  title: ElnoviaContext.() -> Unit,
  style: SnippetStyle = SnippetStyle.DEFAULT,
  icon: ThemeKey<String>? = null,
  end: String? = null,
  progress: Boolean = false,
  showHeader: Boolean = true,
  actions: List<() -> Unit> = emptyList(),
  footer: (ElnoviaContext.() -> Unit)? = null,
  modifier: Modifier = Modifier,
  content: ElnoviaRowScope.(Dp, Boolean) -> Unit,
) = emit { SnippetOf(title, style, icon, end, progress, showHeader, actions, footer, modifier, content) }

/**
 * Draws the string title in the theme's default semibold style and primary text colour.
 */
@Composable
private fun SnippetTitleOf(title: String) {
  val theme = LocalTheme.current
  BasicText(title, style = theme.textSpec(TextStyleKeys.defaultSemiBold).toTextStyle().copy(color = theme[ThemeKeys.textPrimary]))
}

@Composable
private fun SnippetOf(
  title: ElnoviaContext.() -> Unit, style: SnippetStyle, icon: ThemeKey<String>?, end: String?, progress: Boolean, showHeader: Boolean,
  actions: List<() -> Unit>, footer: (ElnoviaContext.() -> Unit)?, modifier: Modifier, content: ElnoviaRowScope.(Dp, Boolean) -> Unit,
) {
  val theme = LocalTheme.current
  // The interaction source is remembered so that hover state survives recomposition.
  val source = remember { MutableInteractionSource() }
  val hovered by source.collectIsHoveredAsState()
  // Starts at 0.dp, so content sees a width of 0 on its first composition until onSizeChanged
  // reports the real size.
  var width by remember { mutableStateOf(0.dp) }
  // Converts the measured pixel width to dp; for example, 300 px at density 2 gives 150.dp.
  val density = LocalDensity.current
  val shape = RoundedCornerShape(6.dp)
  // IntrinsicSize.Max sizes the column to its widest child, clamped to 120–600 dp, and the height
  // is capped at 400 dp. The border and onSizeChanged come after these constraints, so both see
  // the clamped size.
  Column(
    modifier.widthIn(min = 120.dp, max = 600.dp).width(IntrinsicSize.Max).heightIn(max = 400.dp).border(Thickness.regular, style.frame, shape)
      .hoverable(source).onSizeChanged { width = with(density) { it.width.toDp() } },
  ) {
    if (showHeader) {
      Row(Modifier.fillMaxWidth().background(style.frame.copy(alpha = 0.15f)).padding(6.dp), Arrangement.spacedBy(6.dp), Alignment.CenterVertically) {
        if (icon != null) IconImage(icon, DpSize(16.dp, 16.dp), Modifier, emptyMap())
        // Weight with fill set to false lets a long title shrink to leave room for the hint,
        // spinner and actions, without stretching a short title.
        Box(Modifier.weight(1f, fill = false)) { runPlain { RootContext.title() } }
        if (end != null) BasicText(end, style = theme.textSpec(TextStyleKeys.small).toTextStyle().copy(color = theme[ThemeKeys.textSecondary]))
        if (progress) SpinnerOf(ProgressSpinnerType.DEFAULT)
        // Each action lambda is invoked in list order, so they appear in the header in that order.
        runPlain { actions.forEach { it() } }
      }
    }
    // Because of its weight, the content row is measured after the header and footer and gets only
    // the height left under the 400 dp cap. Anything taller scrolls, so the footer stays visible.
    Row(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) { runPlain { SnippetRowScope(this).content(width, hovered) } }
    if (footer != null) Box(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { runPlain { RootContext.footer() } }
  }
}
