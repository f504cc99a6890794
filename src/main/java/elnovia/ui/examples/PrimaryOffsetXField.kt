/*
 * Shows a labeled text box for a horizontal offset and writes each whole-number entry into the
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

fun RowScope.PrimaryOffsetXRow(primaryOffsetX: MutableState<Dp>) {
    val context = this as ElnoviaContext

    context.UiText("Offset x (dp)")

    context.TextInput(primaryOffsetX.value.value.toString(), onChange = PrimaryOffsetXChange@{ newValue ->
        val offset = newValue.toIntOrNull() ?: return@PrimaryOffsetXChange

        primaryOffsetX.value = offset.dp
    })
}
