/*
 * Labelled text inputs that edit the shadow playground's settings through MutableState values.
 * Each row casts its RowScope receiver to ElnoviaContext, which throws ClassCastException for any
 * other scope, then shows a label and a TextInput; the three dp rows share DpRow, and the color
 * row writes every keystroke straight into its state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput

// The playground's remaining fields, written like PrimaryOffsetXRow: a whole number of dp, or the
// color text as typed.

fun RowScope.BorderRadiusRow(borderRadius: MutableState<Dp>) = DpRow("Border radius (dp)", borderRadius)

fun RowScope.PrimaryColorRow(primaryColor: MutableState<String>) {
    val context = this as ElnoviaContext

    context.UiText("Color")

    context.TextInput(primaryColor.value, onChange = { newValue -> primaryColor.value = newValue })
}

fun RowScope.BorderOffsetXRow(borderOffsetX: MutableState<Dp>) = DpRow("Offset x (dp)", borderOffsetX)

fun RowScope.BorderOffsetYRow(borderOffsetY: MutableState<Dp>) = DpRow("Offset y (dp)", borderOffsetY)

private fun RowScope.DpRow(label: String, state: MutableState<Dp>) {
    val context = this as ElnoviaContext

    context.UiText(label)

    // Text that is not a whole number, such as "" or "4.5", gives null from toIntOrNull, so the
    // state keeps its old value; typing "12" sets it to 12.dp.
    context.TextInput(state.value.value.toString(), onChange = { newValue -> newValue.toIntOrNull()?.let { state.value = it.dp } })
}
