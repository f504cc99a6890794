/*
 * Renders two rows for one icon key, with the start-side content first and the end-side content
 * second; each row spaces its items 4 dp apart and centres them vertically.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import elnovia.ElnoviaContext

class IconRows(private val icon: ThemeKey<String>) : (ColumnScope) -> Unit {
  /**
   * column must also be a ElnoviaContext, otherwise the cast throws ClassCastException.
   */
  override fun invoke(column: ColumnScope) {
    (column as ElnoviaContext).Row(horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
      // Each call builds a fresh IconRowStartContent, which draws into this row's scope; the
      // second row does the same with IconRowEndContent.
      IconRowStartContent(icon).invoke(this)
    }
    (column as ElnoviaContext).Row(horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
      IconRowEndContent(icon).invoke(this)
    }
  }
}
