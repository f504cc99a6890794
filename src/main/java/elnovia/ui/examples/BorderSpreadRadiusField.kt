/*
 * Shows a labeled text box for a spread radius and stores each whole-number entry as Dp in the
 * caller's state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput

fun RowScope.BorderSpreadRadiusRow(borderSpreadRadius: MutableState<Dp>) {
    // Throws ClassCastException unless this RowScope is also a ElnoviaContext.
    val context = this as ElnoviaContext

    context.UiText("Spread radius (dp)")

    context.TextInput(borderSpreadRadius.value.value.toString(), onChange = BorderSpreadRadiusChange@{ newValue ->
        val radius = newValue.toIntOrNull() ?: return@BorderSpreadRadiusChange

        borderSpreadRadius.value = radius.dp
    })
}
