/*
 * Opens a Column on the given context and fills it through RTclosure with the three
 * ComposeTextColumnTexts entries. The Column call sits between one RTenterScope and RTexitScope
 * pair.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * A Column of the ComposeTextColumnTexts entries. ComposeTextSelectionRow places it inside
 * ElnoviaSelectionContainer.
 */
internal object ComposeTextSelectionColumn : (ElnoviaContext) -> Unit {
    override operator fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 0x000002D4)
        context.Column(content = RTclosure(arrayOf(), ComposeTextColumnTexts))
        RTexitScope(context)
    }
}
