package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ComposeTextBaselineRow : (RowScope) -> Unit {
    override operator fun invoke(rowScope: RowScope) {
        // alignByBaseline is a RowScope member, so it needs with(rowScope). The ElnoviaContext
        // cast used for BasicText does not bring it into scope.
        RTenterScope(rowScope as ElnoviaContext, 0x000002C9)
        (rowScope as ElnoviaContext).BasicText(
            text =  "Line 1\nLine 2",
            style = TextStyle(
                fontSize = 20.sp
            ),
            modifier = with(rowScope) { Modifier.alignByBaseline() }
        )
        RTexitScope(rowScope as ElnoviaContext)
        RTenterScope(rowScope as ElnoviaContext, 0x000002CA)
        (rowScope as ElnoviaContext).BasicText(
            text =  "Two",
            style = TextStyle(
                fontSize = 12.sp
            ),
            modifier = with(rowScope) { Modifier.alignByBaseline() }
        )
        RTexitScope(rowScope as ElnoviaContext)
    }
}
