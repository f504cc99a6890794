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

internal object ComposeTextLastBaselineRow : (RowScope) -> Unit {
    override operator fun invoke(rowScope: RowScope) {
        // alignBy is a RowScope member, hence the with(rowScope) around each modifier. Both
        // children need it for the alignment to apply.
        RTenterScope(rowScope as ElnoviaContext, 0x000002CC)
        (rowScope as ElnoviaContext).BasicText(
            text =  "Line 1\nLine 2",
            style = TextStyle(
                fontSize = 20.sp
            ),
            modifier = with(rowScope) { Modifier.alignBy(LastBaseline) }
        )
        RTexitScope(rowScope as ElnoviaContext)
        RTenterScope(rowScope as ElnoviaContext, 0x000002CD)
        (rowScope as ElnoviaContext).BasicText(
            text =  "Two",
            style = TextStyle(
                fontSize = 12.sp
            ),
            modifier = with(rowScope) { Modifier.alignBy(LastBaseline) }
        )
        RTexitScope(rowScope as ElnoviaContext)
    }
}
