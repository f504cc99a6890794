/*
 * Emits three unstyled BasicText items into a column scope, top to bottom in call order, each
 * between its own RTenterScope and RTexitScope pair. The column scope is cast to ElnoviaContext
 * for every call, so it must implement both.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ComposeTextColumnTexts : (ColumnScope) -> Unit {
    override operator fun invoke(columnScope: ColumnScope) {
        RTenterScope(columnScope as ElnoviaContext, 0x000002D1)
        (columnScope as ElnoviaContext).BasicText(
            text =  "Text 1"
        )
        RTexitScope(columnScope as ElnoviaContext)
        RTenterScope(columnScope as ElnoviaContext, 0x000002D2)
        (columnScope as ElnoviaContext).BasicText(
            text =  "Text 2"
        )
        RTexitScope(columnScope as ElnoviaContext)
        // The third string is in Hebrew script, a right-to-left text among the left-to-right ones.
        RTenterScope(columnScope as ElnoviaContext, 0x000002D3)
        (columnScope as ElnoviaContext).BasicText(
            text =  "טקסט 3"
        )
        RTexitScope(columnScope as ElnoviaContext)
    }
}
