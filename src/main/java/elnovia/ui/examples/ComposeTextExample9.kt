/*
 * Renders one line of text with a checkbox embedded between "Hello" and "World". The annotated
 * string marks where the placeholder sits. The map passed to BasicText supplies the reserved size,
 * the alignment and the composable drawn there. The checked flag lives in remembered state, so it
 * keeps its value across recompositions.
 */
package elnovia.ui.examples

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.em
import fleet.compose.theme.components.checkbox.Checkbox
import elnovia.ElnoviaContext

internal val ElnoviaUnit.ComposeTextExample9: (ElnoviaContext) -> Unit by
  Example(title = { "Inline composable" }) {
    // This id is both the annotation in the string and the key in the inlineContent map, which is
    // how BasicText matches the placeholder to its composable.
    val myId = "inlineContent"
    val text = buildAnnotatedString {
      append("Hello")
      // Embed a composable child at "[myBox]".
      appendInlineContent(myId, "[myBox]")
      append("World")
    }
    var state by remember { mutableStateOf(false) }
    val inlineContent =
        mapOf(
            Pair(
                myId,
                InlineTextContent(
                    Placeholder(
                        width = 2.em,
                        height = 2.em,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline),
                ) {
                  // Places a checkbox where the [myBox] is placed.
                  Checkbox(
                      state,
                      onCheckedChange = { state = !state },
                  )
                },
            ))
    BasicText(text, inlineContent = inlineContent)
  }
