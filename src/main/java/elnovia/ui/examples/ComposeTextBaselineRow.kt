package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object `ComposeTextBaselineRow` : (RowScope) -> Unit {
    override operator fun invoke(`$this$Row`: RowScope) {
        // alignByBaseline is a RowScope member, so it needs with(`$this$Row`). The ElnoviaContext
        // cast used for BasicText does not bring it into scope.
        RTenterScope(`$this$Row` as ElnoviaContext, 0x000002C9)
        (`$this$Row` as ElnoviaContext).BasicText(
            text =  "Line 1\nLine 2",
            style = TextStyle(
                fontSize = 20.sp
            ),
            modifier = with(`$this$Row`) { Modifier.alignByBaseline() }
        )
        RTexitScope(`$this$Row` as ElnoviaContext)
        RTenterScope(`$this$Row` as ElnoviaContext, 0x000002CA)
        (`$this$Row` as ElnoviaContext).BasicText(
            text =  "Two",
            style = TextStyle(
                fontSize = 12.sp
            ),
            modifier = with(`$this$Row`) { Modifier.alignByBaseline() }
        )
        RTexitScope(`$this$Row` as ElnoviaContext)
    }
}
