/*
 * Runs the conditional-modifiers demo by opening a Column on the context and filling it with
 * ConditionalModifiersColumn.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

object ComposeConditionalModifiersExample  : (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext) {
        context.Column { ConditionalModifiersColumn(this) }
    }
}
