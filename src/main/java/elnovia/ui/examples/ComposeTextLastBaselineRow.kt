package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object `ComposeTextLastBaselineRow` : (RowScope) -> Unit {
    override operator fun invoke(`$this$Row`: RowScope) {
        // alignBy is a RowScope member, hence the with(`$this$Row`) around each modifier. Both
        // children need it for the alignment to apply.
        RTenterScope(`$this$Row` as ElnoviaContext, 0x000002CC)
        (`$this$Row` as ElnoviaContext).BasicText(
            text =  "Line 1\nLine 2",
            style = TextStyle(
                fontSize = 20.sp
            ),
            modifier = with(`$this$Row`) { Modifier.alignBy(LastBaseline) }
        )
        RTexitScope(`$this$Row` as ElnoviaContext)
        RTenterScope(`$this$Row` as ElnoviaContext, 0x000002CD)
        (`$this$Row` as ElnoviaContext).BasicText(
            text =  "Two",
            style = TextStyle(
                fontSize = 12.sp
            ),
            modifier = with(`$this$Row`) { Modifier.alignBy(LastBaseline) }
        )
        RTexitScope(`$this$Row` as ElnoviaContext)
    }
}
