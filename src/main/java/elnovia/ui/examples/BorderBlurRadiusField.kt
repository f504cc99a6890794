/*
 * Shows a labeled text box for a blur radius and writes each whole-number entry back into the
 * shared Dp state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput

fun RowScope.BorderBlurRadiusRow(borderBlurRadius: MutableState<Dp>) {
    val context = this as ElnoviaContext

    context.UiText("Blur radius (dp)")

    context.TextInput(borderBlurRadius.value.value.toString(), onChange = BorderBlurRadiusChange@{ newValue ->
        val radius = newValue.toIntOrNull() ?: return@BorderBlurRadiusChange

        borderBlurRadius.value = radius.dp
    })
}
