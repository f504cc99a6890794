/*
 * Builds one row with a fixed-width "Italic" label followed by a checkbox. The checkbox shows the
 * value in a shared Boolean cell, and ItalicCheckboxToggle writes each toggle back into that same
 * cell.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.checkbox.Checkbox
import elnovia.StateCell
import elnovia.ElnoviaContext

internal class ItalicRowContent(
    private val labelWidth: Float,
    private val italicState: StateCell<Boolean>
) : (RowScope) -> Unit {

    /**
     * The scope is cast to ElnoviaContext, so a RowScope that does not also implement it fails
     * here. labelWidth is read as dp.
     */
    override fun invoke(rowScope: RowScope) {
        (rowScope as ElnoviaContext).UiText("Italic", modifier = Modifier.width(labelWidth.dp))
        (rowScope as ElnoviaContext).Checkbox(
            checked = italicState.read(),
            onCheckedChange = ItalicCheckboxToggle(italicState)
        )
    }
}

/**
 * Writes each change of the italic checkbox into its cell.
 */
internal class ItalicCheckboxToggle(private val italicState: StateCell<Boolean>) : (Boolean) -> Unit {
    override fun invoke(italic: Boolean) = italicState.write(italic)
}
