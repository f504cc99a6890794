package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet

@ElnoviaLocalComposable
@Suppress("FunctionName")
fun RowScope.NoHeaderRow() {
    UiText("No header",
      modifier = Modifier.width(160.dp))
    // The only row with showHeader = false, and it passes no icon. It covers the headerless case,
    // so the title is left empty.
    Snippet(
      title = "",
      showHeader = false,
    ) {
      UiText("Test",
        modifier = Modifier.padding(4.dp))
    }
  }
