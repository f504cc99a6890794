package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.text.selection.ElnoviaSelectionContainer

/**
 * Only the column passed here sits inside ElnoviaSelectionContainer. Texts in the other examples are
 * outside it.
 */
internal object `ComposeTextSelectionRow` : (RowScope) -> Unit {
    override operator fun invoke(`$this$Row`: RowScope) {
        RTenterScope(`$this$Row` as ElnoviaContext, 0x000002D5)
        (`$this$Row` as ElnoviaContext).ElnoviaSelectionContainer(content =
            RTclosure(arrayOf(), ComposeTextSelectionColumn)
        )
        RTexitScope(`$this$Row` as ElnoviaContext)
    }
}
