package elnovia.ui.examples

import androidx.compose.foundation.text.BasicText
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * Both texts are emitted directly on the context, outside any ElnoviaSelectionContainer in this
 * file.
 */
internal object ComposeTextDisabledSelection : (ElnoviaContext) -> Unit {
    override operator fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 0x000002DA)
        context.BasicText(text = "But not this one")
        RTexitScope(context)
        RTenterScope(context, 0x000002DB)
        context.BasicText(text = "Neither this one")
        RTexitScope(context)
    }
}
