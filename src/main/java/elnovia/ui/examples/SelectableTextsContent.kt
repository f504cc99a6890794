/*
 * Lays out a sequence of BasicText lines with a middle group wrapped in DisableSelection, so an
 * enclosing selection container skips those lines. The column scope must also be an
 * ElnoviaContext, otherwise the cast throws.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.DisableSelection
import elnovia.ElnoviaContext

/**
 * Содержимое Column внутри SelectionContainer.
 */
fun SelectableTextsContent(columnScope: ColumnScope) = (columnScope as ElnoviaContext).run {
    BasicText(
        text = "This text is selectable"
    )
    
    BasicText(
        text = "This one too"
    )
    
    BasicText(
        text = "This one as well"
    )
    
    // Можно их тоже в DisableSelection обернуть
    DisableSelection {
        BasicText(
            text = "This one is not selectable"
        )
        BasicText(
            text = "Neither is this one"
        )
        // DisableSelection's content lambda has no receiver, so this is still the ElnoviaContext
        // from run.
        ComposeTextDisabledSelection(this)
    }
    
    // Lines placed after the DisableSelection block are selectable again.
    BasicText(
        text = "But again, you can select this one"
    )
    
    // И снова также
    BasicText(
        text = "And this one too"
    )
}
