package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import elnovia.ui.components.TextInput

/**
 * One radius value drives both top corners. The label comes after the input field.
 */
internal fun RowScope.TopCornerRadiusRow(topCornerRadius: MutableState<Dp>) {
    // Shows the raw float value of the radius, without the "dp" suffix
    TextInput(topCornerRadius.value.value.toString(), onChange = TopCornerRadiusTextChanged(topCornerRadius))
    BasicText("Top Corner Radius")
}
