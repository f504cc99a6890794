package elnovia.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import elnovia.Cell
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.state
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.IconImage
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** What a text input holds. */
data class TextInputState(val content: String)

/** Whether an input takes one line, or shows [lines] lines. */
sealed class TextInputMode {
  object SingleLine : TextInputMode()
  class MultiLine(val lines: Int) : TextInputMode()
}

/** The state of a text input, kept by the caller so that it can read what is typed. */
class TextInputModel(internal val text: StateCell<String>, internal val password: Boolean, internal val mode: TextInputMode) {
  val state: Cell<TextInputState> = object : Cell<TextInputState> {
    override fun read() = TextInputState(text.read())
  }
}

/** A text input model kept in the composition, starting with [initialValue]; a [password] one shows dots. */
fun ElnoviaContext.textInputModel(initialValue: String = "", password: Boolean = false, mode: TextInputMode = TextInputMode.SingleLine): TextInputModel =
  TextInputModel(state(init = { initialValue }), password, mode)

/** A text input model that edits [text]. */
fun ElnoviaContext.textInputModel(text: StateCell<String>): TextInputModel = TextInputModel(text, false, TextInputMode.SingleLine)

/** How an input looks: its border, its padding, its text style. */
class TextInputStyle internal constructor(internal val border: Color?, internal val padding: DpSize, internal val large: Boolean)

fun defaultTextInputStyle() = TextInputStyle(Color(0xFFC9CCD6), DpSize(6.dp, 4.dp), false)

fun largeTextInputStyle() = TextInputStyle(Color(0xFFC9CCD6), DpSize(10.dp, 8.dp), true)

fun errorTextInputStyle() = TextInputStyle(Color(0xFFDB3B4B), DpSize(6.dp, 4.dp), false)

/** An input without a border, for use inside other components. */
fun innerTextInputStyle() = TextInputStyle(null, DpSize(2.dp, 2.dp), false)

/**
 * An input that edits [model], showing [placeholder] while empty, with [prefix] and [suffix]
 * around the field at their alignments.
 */
fun ElnoviaContext.TextInput(
  model: TextInputModel,
  modifier: Modifier = Modifier,
  placeholder: String? = null,
  style: TextInputStyle = defaultTextInputStyle(),
  prefix: (ElnoviaContext.() -> Unit)? = null,
  suffix: (ElnoviaContext.() -> Unit)? = null,
  prefixAlignment: Alignment.Vertical = Alignment.CenterVertically,
  suffixAlignment: Alignment.Vertical = Alignment.CenterVertically,
  enabled: Boolean = true,
) = emit {
  TextInputOf(
    model.text.read(), { model.text.write(it) }, modifier, placeholder, style, null, prefix, suffix, prefixAlignment, suffixAlignment, enabled,
    model.password, model.mode,
  )
}

/** An input with [icon] at its start. */
fun ElnoviaContext.TextInput(
  model: TextInputModel,
  icon: ThemeKey<String>,
  modifier: Modifier = Modifier,
  placeholder: String? = null,
  style: TextInputStyle = defaultTextInputStyle(),
  enabled: Boolean = true,
) = emit {
  TextInputOf(
    model.text.read(), { model.text.write(it) }, modifier, placeholder, style, icon, null, null,
    Alignment.CenterVertically, Alignment.CenterVertically, enabled, model.password, model.mode,
  )
}

/**
 * A one-line input that shows [value] and tells [onChange] of each edit; it shows what is typed
 * until [value] changes from outside.
 */
fun ElnoviaContext.TextInput(value: String, modifier: Modifier = Modifier, onChange: (String) -> Unit = {}) = emit { ValueTextInputOf(value, modifier, onChange) }

/** What a value input shows: the [text] as typed, and the [value] it was last given. */
private class ValueField(var value: String) {
  var text by mutableStateOf(value)
  var typed = false
}

@Composable
private fun ValueTextInputOf(value: String, modifier: Modifier, onChange: (String) -> Unit) {
  val field = remember { ValueField(value) }
  // A new value from outside replaces the text; one that a keystroke here brought leaves it as typed.
  if (value != field.value && !field.typed) field.text = value
  field.value = value
  field.typed = false
  val change = { typed: String ->
    field.text = typed
    field.typed = true
    onChange(typed)
  }
  TextInputOf(field.text, change, modifier, null, defaultTextInputStyle(), null, null, null, Alignment.CenterVertically, Alignment.CenterVertically, true, false, TextInputMode.SingleLine)
}

@Composable
private fun TextInputOf(
  text: String,
  onChange: (String) -> Unit,
  modifier: Modifier,
  placeholder: String?,
  style: TextInputStyle,
  icon: ThemeKey<String>?,
  prefix: (ElnoviaContext.() -> Unit)?,
  suffix: (ElnoviaContext.() -> Unit)?,
  prefixAlignment: Alignment.Vertical,
  suffixAlignment: Alignment.Vertical,
  enabled: Boolean,
  password: Boolean,
  mode: TextInputMode,
) {
  val theme = LocalTheme.current
  val textStyle = theme.textSpec(if (style.large) TextStyleKeys.header5SemiBold else TextStyleKeys.default).toTextStyle()
    .copy(color = theme[ThemeKeys.textPrimary])
  val lines = (mode as? TextInputMode.MultiLine)?.lines ?: 1
  BasicTextField(
    text,
    onChange,
    modifier.widthIn(min = MinInputWidth).alpha(if (enabled) 1f else 0.5f),
    enabled = enabled,
    textStyle = textStyle,
    singleLine = lines == 1,
    minLines = lines,
    maxLines = lines,
    visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
    cursorBrush = SolidColor(theme[ThemeKeys.textPrimary]),
    decorationBox = { field ->
      val frame = if (style.border != null) Modifier.border(Thickness.regular, style.border, RoundedCornerShape(4.dp)) else Modifier
      Row(frame.padding(style.padding.width, style.padding.height), Arrangement.spacedBy(4.dp), Alignment.CenterVertically) {
        if (icon != null) IconImage(icon, DpSize(16.dp, 16.dp), Modifier, emptyMap())
        if (prefix != null) Box(Modifier.align(prefixAlignment)) { runPlain { RootContext.prefix() } }
        Box {
          if (text.isEmpty() && placeholder != null) BasicText(placeholder, style = textStyle.copy(color = theme[ThemeKeys.textSecondary]))
          field()
        }
        if (suffix != null) Box(Modifier.align(suffixAlignment)) { runPlain { RootContext.suffix() } }
      }
    },
  )
}

private val MinInputWidth: Dp = 120.dp
