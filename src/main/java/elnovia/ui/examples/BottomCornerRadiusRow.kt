package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import elnovia.ui.components.TextInput

/**
 * One radius value drives both bottom corners. The label comes after the input field.
 */
internal fun RowScope.BottomCornerRadiusRow(bottomCornerRadius: MutableState<Dp>) {
    // Shows the raw float value of the radius, without the "dp" suffix
    TextInput(bottomCornerRadius.value.value.toString(), onChange = BottomCornerRadiusTextChanged(bottomCornerRadius))
    BasicText("Bottom Corner Radius")
}
