package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import elnovia.ui.components.TextInput

internal class TopCornerRadiusRow(private val topCornerRadius: MutableState<Dp>) : (RowScope) -> Unit {

  override operator fun invoke(composer: RowScope) {
    // Shows the current Dp as text; edits go to TopCornerRadiusChange, which holds this same
    // state.
    composer.TextInput(
      value = topCornerRadius.value.toString(),
      onValueChange = TopCornerRadiusChange(topCornerRadius)
    )
    composer.BasicText("Top Corner Radius")
  }
}
