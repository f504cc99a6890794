package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import fleet.util.UID
import elnovia.StateCell
import elnovia.ui.withModifier

internal class ScrollPreserverColumnContent(
    private val items: StateCell<List<UID>>,
    private val selectedItem: StateCell<UID?>,
    ) : (ColumnScope) -> Unit {
    override fun invoke(column: ColumnScope) {
        column.Button(
            text = "Add Item Above",
            onClick = ScrollPreserverAddItemAbove(items),
        )
        // Capped at 600dp. Each item is 108dp tall with its vertical padding, so six or more items
        // overflow and scroll.
        column.withModifier(
            Modifier
                .height(600.dp),
            ScrollPreserverRememberScope(items, selectedItem),
        )
    }
}
