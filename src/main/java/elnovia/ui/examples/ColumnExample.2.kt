package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.ui.withModifier

internal class ColumnExample(
  private val vertical: Arrangement.Vertical,
  private val horizontal: Alignment.Horizontal
) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    with(context) {
      // The 160 dp square is larger than three text lines, leaving free space for arrangement and
      // alignment to act on.
      withModifier(Modifier.size(160.dp, 160.dp), ColumnBackgroundContent(vertical, horizontal))
    }
  }
}
