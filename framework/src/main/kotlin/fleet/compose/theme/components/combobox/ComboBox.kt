/*
 * Builds a single-line text input with a popup of filtered choices. The typed text lives in the
 * caller's TextInputModel: each edit writes to it and opens the popup, and focus changes open or
 * close the popup. While the popup is open and the input is enabled, it walks every row of the
 * ListModel and skips those that do not match the typed text. It draws each remaining row and then
 * runs the list's item renderer for it. A click on a row writes the row's label back into the
 * input and closes the popup.
 */
package fleet.compose.theme.components.combobox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.ui.components.TextInputModel
import fleet.compose.theme.components.ItemOpts
import elnovia.ui.components.list.ContainsMatcher
import elnovia.ui.components.list.ListModel
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.TextMatching
import fleet.compose.theme.text.toTextStyle

/**
 * An input with a list of choices below it while it has the focus: the list shows the rows whose
 * text matches what is typed, and a click on a row puts its label into the input.
 */
fun ElnoviaContext.ComboBox(inputModel: TextInputModel, listModel: ListModel, modifier: Modifier = Modifier, enabled: Boolean = true, hasErrors: Boolean = false) =
  emit { ComboBoxOf(inputModel, listModel, modifier, enabled, hasErrors, large = false) }

/**
 * Same as ComboBox but with the semi-bold header text style, 8 dp vertical padding and the popup
 * pushed further down to clear the taller input.
 */
fun ElnoviaContext.LargeComboBox(inputModel: TextInputModel, listModel: ListModel, modifier: Modifier = Modifier, enabled: Boolean = true, hasErrors: Boolean = false) =
  emit { ComboBoxOf(inputModel, listModel, modifier, enabled, hasErrors, large = true) }

@Composable
private fun ComboBoxOf(inputModel: TextInputModel, listModel: ListModel, modifier: Modifier, enabled: Boolean, hasErrors: Boolean, large: Boolean) {
  val theme = LocalTheme.current
  val style = theme.textSpec(if (large) TextStyleKeys.header5SemiBold else TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
  // Open state is local to this composable and kept in neither model, so it starts closed each
  // time this node enters the composition.
  var open by remember { mutableStateOf(false) }
  // Reading the model's state here makes the field and the filter follow the content however it
  // was written, including the label a row click writes.
  val typed = inputModel.state.read().content
  val shape = RoundedCornerShape(4.dp)
  // The input takes the width that the modifier gives the box.
  Box(modifier, propagateMinConstraints = true) {
    BasicTextField(
      typed,
      { inputModel.text.write(it); open = true },
      Modifier.alpha(if (enabled) 1f else 0.5f).onFocusChanged { open = it.isFocused }
        .border(Thickness.regular, if (hasErrors) Color(0xFFDB3B4B) else theme[ThemeKeys.border], shape)
        .padding(horizontal = 8.dp, vertical = if (large) 8.dp else 4.dp),
      enabled = enabled,
      textStyle = style,
      singleLine = true,
      cursorBrush = SolidColor(theme[ThemeKeys.textPrimary]),
    )
    if (open && enabled) {
      val matcher = ContainsMatcher(typed)
      // The offset is in pixels, not dp: the popup opens 30 or 40 px below the top of the box.
      Popup(offset = IntOffset(0, if (large) 40 else 30)) {
        Column(
          Modifier.heightIn(max = 240.dp).background(theme[ThemeKeys.popupBackground], shape).border(Thickness.regular, theme[ThemeKeys.border], shape)
            .verticalScroll(rememberScrollState()).padding(vertical = 4.dp),
        ) {
          for (index in 0 until listModel.itemCount) {
            val item = listModel.listItem(index)
            // A row is skipped when the matcher gives it degree 0. A null text is matched as the
            // empty string.
            if (matcher.matchingDegree(item.text.orEmpty()) == 0) continue
            Box(Modifier.clickable { inputModel.text.write(item.label.orEmpty()); open = false }) {
              runPlain {
                // The row gets an ItemOpts built from whether its label equals the typed text
                // exactly and from the same matcher used for filtering. The list's renderer then
                // runs for the same item.
                RootContext.(item.row)(ItemOpts(item.label == typed, matcher))
                listModel.itemRenderer(RootContext, item)
              }
            }
          }
        }
      }
    }
  }
}
