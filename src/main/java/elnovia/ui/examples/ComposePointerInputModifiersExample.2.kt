package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ComposePointerInputModifiersExample : (ElnoviaContext) -> Unit {

    override operator fun invoke(context: ElnoviaContext) {
        // The Column call sits between RTenterScope and RTexitScope; its content closure gets an
        // empty capture array.
        RTenterScope(context, 619)
        // Column with all parameters but the content left at their defaults
        Column(context, content = RTclosure(arrayOf<Any?>(), ComposePointerInputModifiersExampleContent) as (ElnoviaContext) -> Unit)
        RTexitScope(context)
        return
    }
}
