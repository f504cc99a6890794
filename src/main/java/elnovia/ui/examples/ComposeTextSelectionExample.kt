/*
 * Entry point for the selection demo: a Row on the context whose content, through RTclosure, is
 * ComposeTextSelectionRow, between one RTenterScope and RTexitScope pair.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ComposeTextSelectionExample : (ElnoviaContext) -> Unit {
    override operator fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 0x000002D6)
        context.Row(content = RTclosure(arrayOf(), ComposeTextSelectionRow))
        RTexitScope(context)
    }
}
