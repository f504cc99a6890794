package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

/**
 * Column с несколькими BasicText компонентами.
 * Показывает, что не нужно wrap каждый текст в SelectionContainer.
 */
fun SelectionColumnContent(context: ElnoviaContext) = context.run {
    // The texts are added to this Column, under the caller's single selection container.
    Column(
        content = { SelectableTextsContent(this) }
    )
}
