/*
 * Shows LinkTextContent inside ElnoviaSelectionContainer, passing the content lambda's this as its
 * context.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext
import elnovia.ui.text.selection.ElnoviaSelectionContainer

/**
 * UiText с линком внутри SelectionContainer.
 */
fun LinkTextExample(example: ElnoviaContext) = example.run {
    ElnoviaSelectionContainer(
        content = { LinkTextContent(this) }
    )
}
