/*
 * Hands withModifier a 160 by 160 dp size modifier and a RowBackgroundContent built from the given
 * arrangement and alignment.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.ui.withModifier

internal class RowArrangementExample(
  private val horizontal: Arrangement.Horizontal,
  private val vertical: Alignment.Vertical
) : (ElnoviaContext) -> Unit {

  override fun invoke(context: ElnoviaContext) {
    with(context) {
      // Each invoke builds a new RowBackgroundContent from the stored pair.
      withModifier(Modifier.size(160.dp, 160.dp), RowBackgroundContent(horizontal, vertical))
    }
  }
}
