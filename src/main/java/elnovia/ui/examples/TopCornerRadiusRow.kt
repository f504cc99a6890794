package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import elnovia.ui.components.TextInput
import elnovia.ElnoviaContext

/**
 * One radius value drives both top corners. The label comes after the input field.
 */
internal class TopCornerRadiusRow(private val topCornerRadius: MutableState<Dp>) : (RowScope) -> Unit {

  override operator fun invoke(rowScope: RowScope) {
    val context = rowScope as ElnoviaContext
    // Shows the current Dp as text; edits go to TopCornerRadiusChange, which holds this same
    // state.
    context.TextInput(
      // Shows the raw float value of the radius, without the "dp" suffix
      value = topCornerRadius.value.value.toString(),
      onChange = TopCornerRadiusChange(topCornerRadius)
    )
    context.BasicText("Top Corner Radius")
  }
}

/**
 * Sets the radius from the typed text; text that is no number leaves it as it is.
 */
internal class TopCornerRadiusChange(private val topCornerRadius: MutableState<Dp>) : (String) -> Unit {
  override fun invoke(text: String) {
    text.toFloatOrNull()?.let { ComposeModifiersExamplesColumnContent.setTopCornerRadius(topCornerRadius, it) }
  }
}
