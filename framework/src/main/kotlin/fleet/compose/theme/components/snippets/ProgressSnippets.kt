/*
 * Draws a framed progress card for a task. A header row holds a status indicator, an optional icon
 * and the semi-bold title; a secondary-coloured subtitle, a list of step rows and custom content
 * can follow. Every indicator, in the header and in each row, comes from one helper: a green check
 * mark, or a spinner that is accented for loading and plain for searching. Each row runs its
 * item's action on click, and both the list and the content have capped heights.
 */
package fleet.compose.theme.components.snippets

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import fleet.compose.theme.components.progressIndicators.ProgressSpinnerType
import fleet.compose.theme.components.progressIndicators.SpinnerOf
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** What a progress snippet shows of its task: a spinner while loading or searching, a check mark once done. */
enum class ProgressSnippetIndicatorType { Loading, Searching, Done }

/** An entry of a progress snippet's list; a click on it calls [action]. */
class ProgressSnippetListItem(val key: String, val title: String, val indicatorType: ProgressSnippetIndicatorType, val action: () -> Unit)

/** A framed task: its indicator, [title] and [icon], a [subtitle] under them, the [items] it went through, then [content]. */
fun ElnoviaContext.ProgressSnippet(
  indicatorType: ProgressSnippetIndicatorType,
  title: String,
  icon: ThemeKey<String>?,
  subtitle: String?,
  items: List<ProgressSnippetListItem> = emptyList(),
  content: (ElnoviaContext.() -> Unit)? = null,
) = emit { ProgressSnippetOf(indicatorType, title, icon, subtitle, items, content) }

/**
 * The when covers all three types as an expression, so a new type cannot compile without a case
 * here.
 */
@Composable
private fun Indicator(type: ProgressSnippetIndicatorType) = when (type) {
  ProgressSnippetIndicatorType.Done -> BasicText("✓", style = LocalTheme.current.textSpec(TextStyleKeys.default).toTextStyle().copy(color = LocalTheme.current[ThemeKeys.iconBackgroundGreen]))
  // Both spinners use SpinnerOf's default 16 dp size, the same as the icon beside them in the
  // header.
  ProgressSnippetIndicatorType.Loading -> SpinnerOf(ProgressSpinnerType.ACCENTED)
  ProgressSnippetIndicatorType.Searching -> SpinnerOf(ProgressSpinnerType.DEFAULT)
}

@Composable
private fun ProgressSnippetOf(
  indicatorType: ProgressSnippetIndicatorType, title: String, icon: ThemeKey<String>?, subtitle: String?,
  items: List<ProgressSnippetListItem>, content: (ElnoviaContext.() -> Unit)?,
) {
  val theme = LocalTheme.current
  val text = theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
  // The width is capped at 600 dp, and the border is drawn outside the 8 dp padding, so the
  // padding lies inside the frame.
  Column(
    Modifier.widthIn(max = 600.dp).border(Thickness.regular, theme[ThemeKeys.border], RoundedCornerShape(6.dp)).padding(8.dp),
    Arrangement.spacedBy(4.dp),
  ) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
      Indicator(indicatorType)
      if (icon != null) IconImage(icon, DpSize(16.dp, 16.dp), Modifier, emptyMap())
      BasicText(title, style = theme.textSpec(TextStyleKeys.defaultSemiBold).toTextStyle().copy(color = theme[ThemeKeys.textPrimary]))
    }
    if (subtitle != null) BasicText(subtitle, style = text.copy(color = theme[ThemeKeys.textSecondary]))
    if (items.isNotEmpty()) {
      // The step list scrolls once it passes 160 dp; with no items the column is not emitted at
      // all.
      Column(Modifier.heightIn(max = 160.dp).verticalScroll(rememberScrollState())) {
        for (item in items) {
          Row(Modifier.clickable(onClick = item.action), Arrangement.spacedBy(6.dp), Alignment.CenterVertically) {
            Indicator(item.indicatorType)
            BasicText(item.title, style = text)
          }
        }
      }
    }
    // Custom content is capped at 240 dp and runs through RootContext, like the other content
    // lambdas in these components.
    if (content != null) Box(Modifier.heightIn(max = 240.dp)) { runPlain { RootContext.content() } }
  }
}
