/*
 * Places a single Column in the row it receives and fills it, through RTclosure, with
 * ComposeTextRowsColumn, between one RTenterScope and RTexitScope pair. The row scope must be an
 * ElnoviaContext for the cast.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ComposeTextRowWithColumn : (RowScope) -> Unit {
    override operator fun invoke(rowScope: RowScope) {
        RTenterScope(rowScope as ElnoviaContext, 0x000002CF)
        (rowScope as ElnoviaContext).Column(
            content =
                RTclosure(arrayOf(), ComposeTextRowsColumn)
        )
        RTexitScope(rowScope as ElnoviaContext)
    }
}
