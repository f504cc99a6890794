/*
 * Renders a column whose content function is ComposePointerInputModifiersExample8Content, the
 * hover-tracking label.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

object ComposePointerInputModifiersExample8 : (ElnoviaContext) -> Unit {
    override fun invoke(
        example: ElnoviaContext,
    ) {
        with(example) {
            Column(content = ComposePointerInputModifiersExample8Content)
        }
    }
}
