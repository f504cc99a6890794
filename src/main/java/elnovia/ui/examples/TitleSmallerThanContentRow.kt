/*
 * Builds an example row where the Snippet keeps the same long title but has body text longer
 * still, shown beside a 160.dp caption naming that case.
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
fun ElnoviaRowScope.TitleSmallerThanContentRow() {
    UiText("Title size < content size",
      modifier = Modifier.width(160.dp))
    // The title and icon match the title-larger row exactly, so the length of the body text is the
    // only difference between the two examples.
    Snippet(
      title = "Header header header header header header header",
      icon = ThemeKey("icons.file-types.kotlin"),
    ) { _, _ ->
      UiText("Test test test test test test test test test test test test test test test",
        modifier = Modifier.padding(4.dp))
    }
  }
