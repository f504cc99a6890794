/*
 * Adds three text lines to a row; the cast throws ClassCastException unless the row scope is also
 * an ElnoviaContext.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

internal object RowLinesContent : (RowScope) -> Unit {
  override fun invoke(scope: RowScope) {
    with(scope as ElnoviaContext) {
      UiText("Line1")
      UiText("Line2")
      UiText("Line3")
    }
  }
}
