/*
 * Places IconRows for one icon key in a column with 6 dp gaps between its children, so the two
 * rows it emits sit 6 dp apart.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import elnovia.ElnoviaContext

class IconRowsExample(private val icon: ThemeKey<String>) : (ElnoviaContext) -> Unit {
  override fun invoke(example: ElnoviaContext) {
    example.Column(verticalArrangement = Arrangement.Absolute.spacedBy(6.dp)) {
      IconRows(icon).invoke(this)
    }
  }
}
