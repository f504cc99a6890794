package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import elnovia.ui.components.TextInput

internal class BottomCornerRadiusRow(private val bottomCornerRadius: MutableState<Dp>) : (RowScope) -> Unit {

  override operator fun invoke(composer: RowScope) {
    // Shows the current Dp as text; edits go to BottomCornerRadiusChange, which holds this same
    // state object.
    composer.TextInput(
      value = bottomCornerRadius.value.toString(),
      onValueChange = BottomCornerRadiusChange(bottomCornerRadius)
    )
    composer.BasicText("Bottom Corner Radius")
  }
}
