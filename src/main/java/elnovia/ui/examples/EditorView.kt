/*
 * Renders an editor gallery example showing every combination of text decoration style, position
 * and thickness 1 to 3. Nested loops build the text and the decoration intervals together. Each
 * combination adds a theme entry and two intervals over label segments that reference the same key
 * string. Inside the boundary, the theme is extended with those entries and the interval list
 * replaces the editor data's decorations before rendering.
 */
package elnovia.ui.examples

import andel.editor.SimpleEditorState
import andel.intervals.Interval
import andel.intervals.Intervals
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.foundation.text.NoriaTextDecoration
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.text.TextAttributes
import fleet.compose.theme.theme
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.util.capitalizeWithCurrentLocale
import fleet.util.lowercaseWithCurrentLocale
import fleet.util.nextLongValue
import elnovia.model.components.editor.TextAttributesKey
import elnovia.state
import elnovia.ui.components.editor.Editor
import elnovia.ui.components.editor.editorData
import elnovia.ui.components.editor.simpleEditorModel
import elnovia.ui.core.boundary
import elnovia.ui.withModifier

fun editorViewGallery(): Gallery = gallery("Editor View", ElnoviaExamples.sourceCodeForFile("EditorView.kt")) {
  example("Text Decorations") {
    withModifier(Modifier.width(500.dp)) {
      val decorationColor = Color.Red
      var text = ""
      val intervals = mutableListOf<Interval<Long, TextAttributesKey>>()
      val themeMap = mutableMapOf<ThemeKey<*>, TextAttributes>()
      for (style in NoriaTextDecoration.Style.entries) {
        for (position in NoriaTextDecoration.Position.entries) {
          text += style.toString().lowercaseWithCurrentLocale().capitalizeWithCurrentLocale() + " " +
                  position.toString().lowercaseWithCurrentLocale().capitalizeWithCurrentLocale() + " "
          val decorationThicknessList = listOf(1, 2, 3)
          for (decorationThickness in decorationThicknessList) {
            // The same string names the ThemeKey and the TextAttributesKey, which links each
            // interval to the attributes stored just below.
            val textAttributesKey = "$style $position $decorationThickness"
            themeMap[ThemeKey<TextAttributes>(textAttributesKey)] = TextAttributes(
              decoration = NoriaTextDecoration(
                color = decorationColor,
                style = style,
                position = position,
                thickness = decorationThickness
              )
            )
            // Offsets are read from text.length before and after each append, so an interval
            // covers exactly the appended segment; if text has length 10, "1 >" gives start 10 and
            // end 13.
            var start = text.length.toLong()
            text += "$decorationThickness >"
            var end = text.length.toLong()
            intervals.add(Interval(nextLongValue(), start, end, false, false, TextAttributesKey(textAttributesKey)))
            start = text.length.toLong()
            text += "< px pi_qp-fg–ly"
            end = text.length.toLong()
            intervals.add(Interval(nextLongValue(), start, end, false, false, TextAttributesKey(textAttributesKey)))
            // The separating space lies outside both intervals, so it stays undecorated.
            text += " "
          }
          // Two newlines end each style and position row.
          text += "\n\n"
        }
      }

      // The state holds only the text, with empty decorations; the decorations are supplied on the
      // data at render time.
      val model = state { SimpleEditorState(text, decorations = Intervals.empty()) }

      boundary {
        val modelAtom = model.read()
        val editorModel = simpleEditorModel(model)
        // With map plus, generated entries win over any existing theme entry that has an equal
        // key.
        val data = modelAtom.editorData(model, theme.copy(theme.map + themeMap))
        val decoratedData = data.copy(
          decorations = Intervals.droppingCollapsed().fromIntervals(intervals),
        )
        Editor(decoratedData, editorModel)
      }
    }
  }
}
