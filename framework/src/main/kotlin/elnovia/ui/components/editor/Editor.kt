package elnovia.ui.components.editor

import andel.editor.SimpleEditorState
import andel.intervals.Intervals
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.emit
import elnovia.model.components.editor.TextAttributesKey
import fleet.compose.foundation.text.LocalFontResources
import fleet.compose.foundation.text.drawTextDecoration
import fleet.compose.theme.Theme
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.keys.textAttrs
import fleet.compose.theme.text.toTextStyle

/** What an editor shows: the text, the decorations on it, and the theme that gives each decoration's attributes. */
data class EditorData(val text: String, val decorations: Intervals<Long, TextAttributesKey>, val theme: Theme)

/** Writes what is typed into an editor to its state. */
class EditorModel(private val state: StateCell<SimpleEditorState>) {
  fun setText(text: String) = state.update { it.copy(text = text) }
}

fun simpleEditorModel(state: StateCell<SimpleEditorState>): EditorModel = EditorModel(state)

/** What the editor shows of this state, read from [model], in [theme]. */
@Suppress("UNUSED_PARAMETER")
fun SimpleEditorState.editorData(model: StateCell<SimpleEditorState>, theme: Theme): EditorData = EditorData(text, decorations, theme)

/** An editable text in the theme's code style, with each decoration drawn as the theme's attributes for its key tell. */
fun ElnoviaContext.Editor(data: EditorData, model: EditorModel) = emit { EditorOf(data, model) }

@Composable
private fun EditorOf(data: EditorData, model: EditorModel) {
  var selection by remember { mutableStateOf(TextRange.Zero) }
  var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
  val textColor = data.theme[ThemeKeys.textPrimary]
  val length = data.text.length
  BasicTextField(
    TextFieldValue(data.text, TextRange(selection.start.coerceAtMost(length), selection.end.coerceAtMost(length))),
    onValueChange = {
      selection = it.selection
      if (it.text != data.text) model.setText(it.text)
    },
    modifier = Modifier.fillMaxWidth().drawBehind {
      val result = layout ?: return@drawBehind
      for (interval in data.decorations.intervals) {
        val decoration = data.theme.textAttrs(interval.data).decoration ?: continue
        val end = interval.to.toInt().coerceAtMost(result.layoutInput.text.length)
        drawTextDecoration(result, decoration, decoration.color ?: textColor, interval.from.toInt(), end)
      }
    },
    textStyle = data.theme.textSpec(TextStyleKeys.code).toTextStyle(LocalFontResources.current).copy(color = textColor),
    onTextLayout = { layout = it },
    cursorBrush = SolidColor(textColor),
  )
}
