package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * Row content holding one Column. That Column stacks the three comparison rows from
 * ComposeTextRowsColumn.
 */
internal object `ComposeTextRowWithColumn` : (RowScope) -> Unit {
    override operator fun invoke(`$this$Row`: RowScope) {
        RTenterScope(`$this$Row` as ElnoviaContext, 0x000002CF)
        (`$this$Row` as ElnoviaContext).Column(
            content =
                RTclosure(arrayOf(), ComposeTextRowsColumn)
        )
        RTexitScope(`$this$Row` as ElnoviaContext)
    }
}
