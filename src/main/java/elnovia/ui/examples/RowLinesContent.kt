package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import fleet.compose.theme.components.UiText

/**
 * Three fixed lines laid side by side; their combined width decides how much horizontal space is
 * left over.
 */
internal object RowLinesContent : (RowScope) -> Unit {
  override fun invoke(scope: RowScope) {
    with(scope) {
      UiText("Line1")
      UiText("Line2")
      UiText("Line3")
    }
  }
}
