/*
 * Wraps content in a hover tooltip drawn in the theme's popup colours. withTooltip always shows
 * the tooltip. maybeWithTooltip shows it only when some child's max intrinsic width is greater
 * than the width allowed; a custom layout sets a flag during measurement, and the tooltip lambda
 * reads that flag. The content runs through runPlain in RootContext and is stacked at the origin.
 */
package fleet.compose.theme.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.TooltipArea
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle
import androidx.compose.ui.unit.dp

/** The box a tooltip's text is shown in. */
@Composable
internal fun TooltipBox(text: String) {
  val theme = LocalTheme.current
  val shape = RoundedCornerShape(4.dp)
  BasicText(
    text,
    Modifier.background(theme[ThemeKeys.popupBackground], shape).border(Thickness.regular, theme[ThemeKeys.border], shape).padding(horizontal = 8.dp, vertical = 4.dp),
    theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary]),
  )
}

/** Shows [text] in a tooltip while the pointer rests on [content]. */
fun ElnoviaContext.withTooltip(text: String, content: ElnoviaContext.() -> Unit) = emit { TooltipOf(text, true, content) }

/** Shows [text] in a tooltip while the pointer rests on [content], when [content] does not fit its room. */
fun ElnoviaContext.maybeWithTooltip(text: String, content: ElnoviaContext.() -> Unit) = emit { TooltipOf(text, false, content) }

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TooltipOf(text: String, always: Boolean, content: ElnoviaContext.() -> Unit) {
  // Written during measurement and read when the tooltip shows; it starts false, so before the
  // first measure only withTooltip shows anything.
  var truncated by remember { mutableStateOf(false) }
  // With always false and nothing truncated, the tooltip lambda emits nothing.
  TooltipArea(tooltip = { if (always || truncated) TooltipBox(text) }) {
    Layout({ runPlain { RootContext.content() } }) { measurables, constraints ->
      truncated = measurables.any { it.maxIntrinsicWidth(constraints.maxHeight) > constraints.maxWidth }
      // Each child gets the parent's full constraints, and no extra room is taken for the tooltip.
      val placeables = measurables.map { it.measure(constraints) }
      // The size is the widest by the tallest child, and all children sit at (0, 0): children of
      // 40x10 and 60x8 give 60x10. With no children the size is 0x0.
      layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) { placeables.forEach { it.place(0, 0) } }
    }
  }
}
