package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * Three plain texts are stacked vertically. The third is right-to-left Hebrew, so the column mixes
 * text directions.
 */
internal object `ComposeTextColumnTexts` : (ColumnScope) -> Unit {
    override operator fun invoke(`$this$Column`: ColumnScope) {
        // Each text has its own enter/exit pair and id. Adding a text means adding a matching
        // pair.
        RTenterScope(`$this$Column` as ElnoviaContext, 0x000002D1)
        (`$this$Column` as ElnoviaContext).BasicText(
            text =  "Text 1"
        )
        RTexitScope(`$this$Column` as ElnoviaContext)
        RTenterScope(`$this$Column` as ElnoviaContext, 0x000002D2)
        (`$this$Column` as ElnoviaContext).BasicText(
            text =  "Text 2"
        )
        RTexitScope(`$this$Column` as ElnoviaContext)
        RTenterScope(`$this$Column` as ElnoviaContext, 0x000002D3)
        (`$this$Column` as ElnoviaContext).BasicText(
            text =  "טקסט 3"
        )
        RTexitScope(`$this$Column` as ElnoviaContext)
    }
}
