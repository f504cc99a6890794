/*
 * Builds an example row where a Snippet's long, repeated title is wider than its one-word body,
 * shown beside a 160.dp caption naming that case.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet

@ElnoviaLocalComposable
@Suppress("FunctionName")
fun ElnoviaRowScope.TitleLargerThanContentRow() {
    UiText("Title size > content size",
      modifier = Modifier.width(160.dp))
    // No actions are passed, so the header holds only the title and the icon, and the content
    // lambda ignores both its arguments.
    Snippet(
      title = "Header header header header header header header",
      icon = ThemeKey("icons.file-types.kotlin"),
    ) { _, _ ->
      UiText("Test",
        modifier = Modifier.padding(4.dp))
    }
  }
