/*
 * Builds one example row like the title-and-icon row but also passes progress = true, so its
 * snippet arguments differ from that row only in the progress flag.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet
import elnovia.ElnoviaContext

internal fun ElnoviaContext.TitleIconProgressRow() {
  Row {
    UiText("Title, icon and progress", modifier = Modifier.width(160.dp))

    // Both content-lambda arguments are ignored.
    Snippet(title = "Header", icon = ThemeKey("icons.file-types.kotlin"), progress = true) { _, _ ->
      UiText("Test", modifier = Modifier.padding(4.dp))
    }
  }
}
