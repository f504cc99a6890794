/*
 * Shows a labeled text box for a vertical offset and writes each whole-number entry into the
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

fun RowScope.PrimaryOffsetYRow(primaryOffsetY: MutableState<Dp>) {
    val context = this as ElnoviaContext

    context.UiText("Offset y (dp)")

    context.TextInput(primaryOffsetY.value.value.toString(), onChange = PrimaryOffsetYChange@{ newValue ->
        val offset = newValue.toIntOrNull() ?: return@PrimaryOffsetYChange

        primaryOffsetY.value = offset.dp
    })
}
