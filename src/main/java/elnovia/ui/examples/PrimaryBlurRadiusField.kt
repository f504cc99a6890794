/*
 * Shows a labeled text box for the primary blur radius, writing parsed whole numbers into the
 * shared Dp state so composables reading it recompose.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput

fun RowScope.PrimaryBlurRadiusRow(primaryBlurRadius: MutableState<Dp>) {
    // Throws ClassCastException unless this RowScope is also a ElnoviaContext.
    val context = this as ElnoviaContext

    context.UiText("Blur radius (dp)")

    context.TextInput(primaryBlurRadius.value.value.toString(), onChange = PrimaryBlurRadiusChange@{ newValue ->
        val radius = newValue.toIntOrNull() ?: return@PrimaryBlurRadiusChange

        primaryBlurRadius.value = radius.dp
    })
}
