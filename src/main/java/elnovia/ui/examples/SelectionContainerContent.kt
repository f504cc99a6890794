package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import elnovia.ui.text.selection.ElnoviaSelectionContainer
import elnovia.ElnoviaContext

/**
 * Обёрнутый в SelectionContainer Column.
 * BasicText внутри добавляются в этот SelectionContainer.
 */
fun SelectionContainerContent(columnScope: ColumnScope) = (columnScope as ElnoviaContext).run {
    // The Column's whole content falls under this one selection container.
    ElnoviaSelectionContainer(
        content = { SelectionColumnContent(this) }
    )
}
