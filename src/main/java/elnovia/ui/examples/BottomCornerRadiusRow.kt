package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import elnovia.ui.components.TextInput
import elnovia.ElnoviaContext

/**
 * One radius value drives both bottom corners. The label comes after the input field.
 */
internal class BottomCornerRadiusRow(private val bottomCornerRadius: MutableState<Dp>) : (RowScope) -> Unit {

  override operator fun invoke(rowScope: RowScope) {
    val context = rowScope as ElnoviaContext
    // Shows the current Dp as text; edits go to BottomCornerRadiusChange, which holds this same
    // state object.
    context.TextInput(
      // Shows the raw float value of the radius, without the "dp" suffix
      value = bottomCornerRadius.value.value.toString(),
      onChange = BottomCornerRadiusChange(bottomCornerRadius)
    )
    context.BasicText("Bottom Corner Radius")
  }
}

/**
 * Sets the radius from the typed text; text that is no number leaves it as it is.
 */
internal class BottomCornerRadiusChange(private val bottomCornerRadius: MutableState<Dp>) : (String) -> Unit {
  override fun invoke(text: String) {
    text.toFloatOrNull()?.let { ComposeModifiersExamplesColumnContent.setBottomCornerRadius(bottomCornerRadius, it) }
  }
}
