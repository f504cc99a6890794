package fleet.compose.theme.components

import fleet.compose.theme.text.TextMatching
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import fleet.compose.theme.theme
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** One round button per value, the [selectedValue] filled; a click tells [onSelect] the value. */
fun <T> ElnoviaContext.RadioGroup(values: List<T>, selectedValue: T, onSelect: (T) -> Unit) = emit { RadioGroupOf(values, selectedValue, onSelect) }

@Composable
private fun <T> RadioGroupOf(values: List<T>, selectedValue: T, onSelect: (T) -> Unit) {
  val theme = LocalTheme.current
  val style = theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
  Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
    for (value in values) {
      Row(Modifier.clickable { onSelect(value) }, Arrangement.spacedBy(6.dp), Alignment.CenterVertically) {
        Box(Modifier.size(14.dp).border(Thickness.regular, theme[ThemeKeys.border], CircleShape), Alignment.Center) {
          if (value == selectedValue) Box(Modifier.size(8.dp).background(theme[ThemeKeys.primaryButtonBackgroundDefault], CircleShape))
        }
        BasicText(value.toString(), style = style)
      }
    }
  }
}

/** A switch that shows [checked], with a [text] beside it; a click asks [onCheckedChange] for the other value. */
fun ElnoviaContext.Switch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, text: String? = null) = emit { SwitchOf(checked, onCheckedChange, text) }

@Composable
private fun SwitchOf(checked: Boolean, onCheckedChange: (Boolean) -> Unit, text: String?) {
  val theme = LocalTheme.current
  Row(Modifier.toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange), Arrangement.spacedBy(6.dp), Alignment.CenterVertically) {
    val track = if (checked) theme[ThemeKeys.primaryButtonBackgroundDefault] else theme[ThemeKeys.border]
    Box(Modifier.size(28.dp, 16.dp).background(track, RoundedCornerShape(8.dp)).padding(2.dp), if (checked) Alignment.CenterEnd else Alignment.CenterStart) {
      Box(Modifier.size(12.dp).background(theme[ThemeKeys.backgroundPrimary], CircleShape))
    }
    if (text != null) BasicText(text, style = theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary]))
  }
}

/** How a row of a list or tree is shown: whether it is selected, and what matches the typed text in it. */
class ItemOpts(val selected: Boolean = false, val matcher: TextMatching.Matcher = NoMatch)

/** A matcher that matches everything and marks nothing. */
object NoMatch : TextMatching.Matcher {
  override fun matchingDegree(text: String) = 1
  override fun matchedRanges(text: String) = emptyList<TextMatching.Range>()
}

/** The colours of a list row: its [text], and the [selectedBackground] that [fill]s it while it is [selected]. */
data class ItemCellColors(val text: Color, val selectedBackground: Color, val selected: Boolean) {
  val fill: Color get() = if (selected) selectedBackground else Color.Transparent
}

/** A selected row is filled in the selection colour, any other row is left clear. */
fun ElnoviaContext.itemCellColors(opts: ItemOpts): ItemCellColors = ItemCellColors(theme[ThemeKeys.textPrimary], Color(0xFFD5E3FF), opts.selected)

/** The colours of the row these options show. */
context(ctx: ElnoviaContext)
@JvmName("itemCellColorsOf")
fun ItemOpts.itemCellColors(): ItemCellColors = ctx.itemCellColors(this)
