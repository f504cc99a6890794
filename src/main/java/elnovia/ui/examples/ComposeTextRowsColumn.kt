/*
 * Stacks three Rows in a column to compare vertical text alignment: red holds ComposeTextPlainRow,
 * green ComposeTextBaselineRow and magenta ComposeTextLastBaselineRow. Each row's content comes
 * from RTclosure with an empty array, and each Row call sits between its own RTenterScope and
 * RTexitScope.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ComposeTextRowsColumn : (ColumnScope) -> Unit {
    override operator fun invoke(columnScope: ColumnScope) {
        RTenterScope(columnScope as ElnoviaContext, 0x000002C8)
        (columnScope as ElnoviaContext).Row(modifier = Modifier.background(Color.Red),
            content =
                RTclosure(arrayOf(), ComposeTextPlainRow)
        )
        RTexitScope(columnScope as ElnoviaContext)
        // The colored backgrounds mark each row's bounds, so the different offsets of the same two
        // texts can be seen side by side.
        RTenterScope(columnScope as ElnoviaContext, 0x000002CB)
        (columnScope as ElnoviaContext).Row(
            modifier
                = Modifier.background(Color.Green),
            content =
                RTclosure(arrayOf(), ComposeTextBaselineRow)
        )
        RTexitScope(columnScope as ElnoviaContext)
        RTenterScope(columnScope as ElnoviaContext, 0x000002CE)
        (columnScope as ElnoviaContext).Row(
            modifier
                = Modifier.background(Color.Magenta),
            content =
                RTclosure(arrayOf(), ComposeTextLastBaselineRow)
        )
        RTexitScope(columnScope as ElnoviaContext)
    }
}
