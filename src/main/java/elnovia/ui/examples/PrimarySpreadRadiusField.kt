/*
 * Shows a labeled text box for the primary spread radius, stored as Dp in state the caller owns.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput

fun RowScope.PrimarySpreadRadiusRow(primarySpreadRadius: MutableState<Dp>) {
    // Throws ClassCastException unless this RowScope is also a ElnoviaContext.
    val context = this as ElnoviaContext

    context.UiText("Spread radius (dp)")

    // The box shows the Dp's Float value, and only text that parses as an Int replaces it: "7"
    // gives 7.dp, while "7.5" changes nothing.
    context.TextInput(primarySpreadRadius.value.value.toString(), onChange = PrimarySpreadRadiusChange@{ newValue ->
        val radius = newValue.toIntOrNull() ?: return@PrimarySpreadRadiusChange

        primarySpreadRadius.value = radius.dp
    })
}
