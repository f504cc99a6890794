/*
 * Places the text-example editor in a Column inside a Row, with 4 dp horizontal and 8 dp vertical
 * padding and 4 dp between items. TextExamplesColumnContent supplies the items, using the same
 * label width.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

class TextExamplesRowContent(val labelWidth: Float) : (RowScope) -> Unit {
  /**
   * The RowScope must also be an ElnoviaContext, or the cast throws ClassCastException.
   */
  @Composable
  override fun invoke(rowScope: RowScope): Unit = invoke(rowScope as ElnoviaContext, rowScope)
  
  @Composable
  fun invoke(elnovia: ElnoviaContext, rowScope: RowScope) {
    with(rowScope) {
      RTenterScope(elnovia, 1759)
      elnovia.Column(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp), 
        verticalArrangement = Arrangement.spacedBy(4.dp), 
        content = RTclosure(
          arrayOf(labelWidth.dp), 
          TextExamplesColumnContent(labelWidth = labelWidth)
        )
      )
      RTexitScope(elnovia)
    }
  }
}
