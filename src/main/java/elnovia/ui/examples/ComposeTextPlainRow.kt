package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ComposeTextPlainRow : (RowScope) -> Unit {
    override operator fun invoke(rowScope: RowScope) {
        // Each child call is bracketed by its own enter/exit pair with a distinct id. Keep each
        // pair matched and in order.
        RTenterScope(rowScope as ElnoviaContext, 0x000002C6)
        (rowScope as ElnoviaContext).BasicText(
            text =  "Line 1\nLine 2",
            style = TextStyle(
                fontSize = 20.sp
            )
        )
        RTexitScope(rowScope as ElnoviaContext)
        RTenterScope(rowScope as ElnoviaContext, 0x000002C7)
        (rowScope as ElnoviaContext).BasicText(
            text =  "Two",
            style = TextStyle(
                fontSize = 12.sp
            )
        )
        RTexitScope(rowScope as ElnoviaContext)
    }
}
