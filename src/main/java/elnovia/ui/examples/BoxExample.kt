package elnovia.ui.examples

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.ui.withModifier

internal object BoxLayoutExample : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    with(context) {
      // The 160 dp square gives the aligned children fixed corners and center to settle on.
      withModifier(Modifier.size(160.dp, 160.dp), BoxContent)
    }
  }
}
