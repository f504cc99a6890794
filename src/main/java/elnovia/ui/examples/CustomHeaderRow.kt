/*
 * Builds one example row: a fixed-width label, then a snippet whose title is composable content (a
 * text wrapped in a tooltip) rather than a plain string.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet
import fleet.compose.theme.components.withTooltip
import elnovia.ElnoviaContext

internal fun ElnoviaContext.CustomHeaderRow() {
  Row {
    UiText("Custom header", modifier = Modifier.width(160.dp))

    // The content lambda ignores both of its arguments.
    Snippet(
      title = {
        withTooltip("Tooltip text") {
          UiText("Hover to see the tooltip")
        }
      },
    ) { _, _ ->
      UiText("Test", modifier = Modifier.padding(4.dp))
    }
  }
}
