/*
 * Shows a labeled text box bound to a color string held in shared state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState

import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput

fun RowScope.BorderColorRow(borderColor: MutableState<String>) {
    val context = this as ElnoviaContext

    context.UiText("Color")

    context.TextInput(borderColor.value, onChange = { newValue ->
        borderColor.value = newValue
    })
}
