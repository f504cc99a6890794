/*
 * Builds one example row: a 160dp label followed by a snippet given a "Header" title and an icon
 * looked up through a theme key.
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

internal fun ElnoviaContext.TitleAndIconRow() {
  Row {
    UiText("Title and icon", modifier = Modifier.width(160.dp))

    // The content is short padded text; both lambda arguments are ignored.
    Snippet(title = "Header", icon = ThemeKey("icons.file-types.kotlin")) { _, _ ->
      UiText("Test", modifier = Modifier.padding(4.dp))
    }
  }
}
