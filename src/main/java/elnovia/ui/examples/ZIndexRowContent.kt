/*
 * Fills the ZIndexExample row with two text labels, a blue one and then a red one, each carrying
 * zIndex modifiers.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

class ZIndexRowContent(val state: MutableState<Boolean>) : (RowScope) -> Unit {
  override fun invoke(scope: RowScope) {
    // Throws ClassCastException unless this row scope is also a ElnoviaContext.
    val elnovia = scope as ElnoviaContext
    // The first zIndex follows the shared state: 2 when it is enabled and 0 when it is not.
    // Because the state is read during composition, toggling the checkbox recomposes this label.
    elnovia.UiText(
      "Drawn second",
      modifier =
      Modifier
        .zIndex(if (ZIndexExample.isEnabled(state)) 2f else 0f)
        .offset(x = 20.dp)
        .zIndex(2f)
        .background(Color.Blue)
    )
    // Composed after the blue label, the red label keeps a constant zIndex of 3 whatever the state
    // holds.
    elnovia.UiText(
      "Drawn first",
      modifier =
      Modifier
        .zIndex(3f)
        .background(Color.Red)
    )
  }
}
