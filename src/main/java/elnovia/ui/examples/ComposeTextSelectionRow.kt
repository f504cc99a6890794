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
internal object ComposeTextSelectionRow : (RowScope) -> Unit {
    override operator fun invoke(rowScope: RowScope) {
        RTenterScope(rowScope as ElnoviaContext, 0x000002D5)
        (rowScope as ElnoviaContext).ElnoviaSelectionContainer(content =
            RTclosure(arrayOf(), ComposeTextSelectionColumn)
        )
        RTexitScope(rowScope as ElnoviaContext)
    }
}
