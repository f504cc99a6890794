/*
 * Adds three stacked text lines; the cast throws ClassCastException unless the column scope is
 * also an ElnoviaContext.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

internal object ColumnLinesContent : (ColumnScope) -> Unit {
  override fun invoke(scope: ColumnScope) {
    with(scope as ElnoviaContext) {
      UiText(text = "Line1")
      UiText(text = "Line2")
      UiText(text = "Line3")
    }
  }
}
