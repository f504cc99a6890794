package elnovia.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.emit
import elnovia.state
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** What a text input holds. */
data class TextInputState(val content: String)

/** The state of a text input, kept by the caller so that it can read what is typed. */
class TextInputModel(val state: StateCell<TextInputState>)

/** A text input model kept in the composition, starting with [initialValue]. */
fun ElnoviaContext.textInputModel(initialValue: String = ""): TextInputModel =
  TextInputModel(state(init = { TextInputState(initialValue) }))

/** A one-line input that edits [model]. */
fun ElnoviaContext.TextInput(model: TextInputModel, modifier: Modifier = Modifier) =
  emit { TextInputOf(model.state.read().content, modifier) { model.state.write(TextInputState(it)) } }

/**
 * A one-line input that shows [value] and tells [onChange] of each edit; it shows what is typed
 * until [value] changes.
 */
fun ElnoviaContext.TextInput(value: String, modifier: Modifier = Modifier, onChange: (String) -> Unit = {}) =
  emit { ValueTextInputOf(value, modifier, onChange) }

@Composable
private fun ValueTextInputOf(value: String, modifier: Modifier, onChange: (String) -> Unit) {
  var text by remember(value) { mutableStateOf(value) }
  TextInputOf(text, modifier) {
    text = it
    onChange(it)
  }
}

@Composable
private fun TextInputOf(text: String, modifier: Modifier, onChange: (String) -> Unit) {
  val theme = LocalTheme.current
  val style = theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
  BasicTextField(
    text,
    onChange,
    modifier.widthIn(min = 120.dp),
    textStyle = style,
    singleLine = true,
    cursorBrush = SolidColor(theme[ThemeKeys.textPrimary]),
    decorationBox = { field ->
      Box(Modifier.border(Thickness.regular, theme[ThemeKeys.border], RoundedCornerShape(4.dp)).padding(6.dp, 4.dp)) { field() }
    },
  )
}
