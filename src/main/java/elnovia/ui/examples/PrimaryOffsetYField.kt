package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput

fun RowScope.PrimaryOffsetYRow(primaryOffsetY: MutableState<Dp>) {
    val nc = this as ElnoviaContext

    nc.UiText("Offset y (dp)")

    // Text that toIntOrNull rejects returns from the lambda only, so the state keeps its previous
    // Dp.
    nc.TextInput(primaryOffsetY.value.value.toString(), onChange = PrimaryOffsetYChange@{ newValue ->
        val v = newValue.toIntOrNull() ?: return@PrimaryOffsetYChange

        primaryOffsetY.value = v.dp
    })
}
