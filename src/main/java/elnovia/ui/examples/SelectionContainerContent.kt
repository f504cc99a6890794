package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import elnovia.ui.text.selection.ElnoviaSelectionContainer

/**
 * Обёрнутый в SelectionContainer Column.
 * BasicText внутри добавляются в этот SelectionContainer.
 */
fun SelectionContainerContent(columnScope: ColumnScope) = columnScope.run {
    // The Column's whole content falls under this one selection container.
    ElnoviaSelectionContainer(
        content = { SelectionColumnContent(this) }
    )
}
