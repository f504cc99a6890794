package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.checkbox.Checkbox
import elnovia.StateCell

/**
 * A labelled checkbox row. Rows built with the same labelWidth give equal-width labels, so their
 * checkboxes line up.
 */
internal class ItalicRowContent(
    private val labelWidth: Float,
    private val italicState: StateCell<Boolean>
) : (RowScope) -> Unit {

    override fun invoke(rowScope: RowScope) {
        rowScope.UiText("Italic", modifier = Modifier.width(labelWidth.dp))
        // The cell is read on every invoke, so the box shows its current value. The toggle handler
        // is handed the same cell.
        rowScope.Checkbox(
            value = italicState.read(),
            onCheckedChange = ItalicCheckboxToggle(italicState)
        )
    }
}
