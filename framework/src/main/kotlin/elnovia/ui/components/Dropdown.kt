/*
 * Dropdown fields that show a selected item's label and open a list of items in a popup. All three
 * public forms go through DropdownOf, which keeps remembered state for whether the list is open. A
 * click on the field opens it, and choosing an item or dismissing the popup closes it. The
 * StateCell forms read the current item when emitting and pass a callback that writes the choice,
 * directly or through onSelected. The third form leaves both the value and the choice to the
 * caller.
 */
package elnovia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/**
 * Only changes the field's vertical padding: 8 dp for LARGE, 4 dp for DEFAULT.
 */
enum class DropdownSize { DEFAULT, LARGE }

/** A field that shows the item [state] holds; a click opens the list of [items], and choosing one hands it to [onSelected], which writes it to [state] unless told otherwise. */
fun <T> ElnoviaContext.Dropdown(
  items: List<T>,
  state: StateCell<T>,
  isError: Boolean = false,
  enabled: Boolean = true,
  size: DropdownSize = DropdownSize.DEFAULT,
  onSelected: (StateCell<T>, T) -> Unit = { cell, item -> cell.write(item) },
  labelSelector: (T) -> String = { it.toString() },
) = emit { DropdownOf(items, state.read(), { onSelected(state, it) }, isError, enabled, size, labelSelector) }

/** A plainer dropdown: the selected item as a link-like text that opens the list. */
fun <T> ElnoviaContext.SimpleDropdown(items: List<T>, state: StateCell<T>, enabled: Boolean = true) =
  emit { DropdownOf(items, state.read(), { state.write(it) }, false, enabled, DropdownSize.DEFAULT, { it.toString() }, simple = true) }

/** A field that shows [value]; a click opens the list of [items], and choosing one tells [onSelect]. */
fun <T> ElnoviaContext.Dropdown(items: List<T>, value: T, labelSelector: (T) -> String, onSelect: (T) -> Unit) =
  emit { DropdownOf(items, value, onSelect, false, true, DropdownSize.DEFAULT, labelSelector) }

@Composable
private fun <T> DropdownOf(
  items: List<T>, selected: T, onSelect: (T) -> Unit, isError: Boolean, enabled: Boolean, size: DropdownSize, labelSelector: (T) -> String,
  simple: Boolean = false,
) {
  val theme = LocalTheme.current
  val style = theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
  // Remembered per field, so each dropdown opens and closes on its own; it starts closed.
  var open by remember { mutableStateOf(false) }
  val shape = RoundedCornerShape(4.dp)
  val padding = if (size == DropdownSize.LARGE) 8.dp else 4.dp
  Box {
    // Order of modifiers matters here: the border is drawn outside the padding, and the clickable
    // area includes the padding. A simple field has no border, no 120 dp minimum width and no
    // horizontal padding. A disabled field is half transparent and ignores clicks.
    BasicText(
      "${labelSelector(selected)}  ▾",
      Modifier.alpha(if (enabled) 1f else 0.5f).widthIn(min = if (simple) 0.dp else 120.dp)
        .then(if (simple) Modifier else Modifier.border(Thickness.regular, if (isError) Color(0xFFDB3B4B) else theme[ThemeKeys.border], shape))
        .clickable(enabled = enabled) { open = true }.padding(horizontal = if (simple) 0.dp else 8.dp, vertical = padding),
      style,
    )
    if (open) {
      // The offset is in pixels, 28 below the field's top-left corner; a dismissal reaches
      // onDismissRequest, which closes the list.
      Popup(offset = IntOffset(0, 28), onDismissRequest = { open = false }, properties = PopupProperties(focusable = true)) {
        // IntrinsicSize.Max makes the column as wide as its widest label (at least 120 dp).
        // fillMaxWidth on each row then makes every row clickable across that full width.
        Column(Modifier.width(IntrinsicSize.Max).widthIn(min = 120.dp).background(theme[ThemeKeys.popupBackground], shape).border(Thickness.regular, theme[ThemeKeys.border], shape)) {
          for (item in items) {
            // Choosing closes the list first, then hands the item over; the field shows the new
            // item only once the value it is given changes.
            BasicText(
              labelSelector(item),
              Modifier.fillMaxWidth().clickable { open = false; onSelect(item) }.padding(horizontal = 8.dp, vertical = 3.dp),
              style,
            )
          }
        }
      }
    }
  }
}
