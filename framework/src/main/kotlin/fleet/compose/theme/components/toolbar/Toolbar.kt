/*
 * Builds toolbars and the items placed in them. The three toolbar entry points share one row
 * composable and differ only in height, 32 or 40 dp, and in floating. A floating bar adds outer
 * padding, 8 dp corners and a large shadow under the popup-coloured background. Items are emitted
 * into the row's content: icon buttons through ButtonFrame, separators and coloured text, all
 * centred vertically 4 dp apart.
 */
package fleet.compose.theme.components.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.ui.events.HandlerScope
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.ButtonFrame
import fleet.compose.theme.components.ButtonSize
import fleet.compose.theme.components.ButtonStyle
import fleet.compose.theme.components.IconSide
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle
import fleet.compose.theme.ui.largeShadow

/** A bar of tool buttons. */
fun ElnoviaContext.Toolbar(content: ElnoviaContext.() -> Unit) = emit { ToolbarOf(32.dp, false, content) }

/**
 * The same bar as Toolbar at 40 dp instead of 32 dp, and not floating.
 */
fun ElnoviaContext.LargeToolbar(content: ElnoviaContext.() -> Unit) = emit { ToolbarOf(40.dp, false, content) }

/** A toolbar raised over the content, with rounded corners and a shadow. */
fun ElnoviaContext.FloatingToolbar(content: ElnoviaContext.() -> Unit) = emit { ToolbarOf(32.dp, true, content) }

@Composable
private fun ToolbarOf(height: Dp, floating: Boolean, content: ElnoviaContext.() -> Unit) {
  val theme = LocalTheme.current
  val shape = RoundedCornerShape(if (floating) 8.dp else 0.dp)
  Row(
    (if (floating) Modifier.padding(8.dp).largeShadow(shape) else Modifier)
      .background(theme[ThemeKeys.popupBackground], shape).height(height).padding(horizontal = 4.dp),
    Arrangement.spacedBy(4.dp),
    Alignment.CenterVertically,
  ) { runPlain { RootContext.content() } }
}

/** A toolbar button that shows [icon]. */
fun ElnoviaContext.Button(icon: ThemeKey<String>, onClick: HandlerScope.() -> Unit) = emit {
  // Two of the style's three colours are transparent and the third is the primary text colour; the
  // button uses the regular size with the icon on the start side.
  ButtonFrame(ButtonStyle(Color.Transparent, LocalTheme.current[ThemeKeys.textPrimary], Color.Transparent), ButtonSize.Regular, Modifier, null, icon, IconSide.Start, null, true, false, onClick)
}

/** A line between groups of toolbar items. */
fun ElnoviaContext.Separator() = emit { SeparatorOf() }

@Composable
private fun SeparatorOf() = Box(Modifier.width(1.dp).height(16.dp).background(LocalTheme.current[ThemeKeys.separatorDefault]))

/** A text among the toolbar items. */
fun ElnoviaContext.Text(text: String, color: Color) = emit { TextOf(text, color) }

@Composable
private fun TextOf(text: String, color: Color) =
  BasicText(text, style = LocalTheme.current.textSpec(TextStyleKeys.default).toTextStyle().copy(color = color))
